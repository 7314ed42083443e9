/*
 * Drives the app's main screen. It shows today's steps and a button to claim gold for them, four
 * floating top gold items backed by randomDataList, five stage items whose state follows
 * stormStage, a withdraw countdown and a feed ad. initView binds the views and builds the item
 * list before the first refresh. onResume reloads gold and re-runs the dialog chain when the token
 * or the day has changed. Step counts come from StepService: a Messenger is polled every 500 ms
 * and replies reach handleMessage, then showSteps, then updateGoldButton. Three separate Timer
 * pairs run the polling, the withdraw countdown and the stage countdown. The helper task classes
 * reach this state through the public fields.
 */
package com.jallenia.teltarix.ui.fragment

import config.ConfigUtil
import event.EarnGoldEvent
import event.StartDoubleEvent
import event.StartUseEvent
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.teltarix.handlers.ActionLambda
import app.teltarix.handlers.BranchedCallback
import app.teltarix.handlers.MixedClickLambda
import app.teltarix.handlers.MultiActionLambda
import app.teltarix.handlers.NavigateClickAction
import com.allen.library.shape.ShapeFrameLayout
import com.csch.moneywalk.R
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.RandomDataBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.presenter.MainFragmentPresenter
import com.jallenia.teltarix.databinding.FragmentMainBinding
import com.jallenia.teltarix.service.StepService
import com.jallenia.teltarix.ui.activity.WithDrawActivity
import com.jallenia.teltarix.ui.main.MainActivity
import com.google.gson.Gson
import com.ralterix.android.tools.common.LibProjectListener
import com.ralterix.android.tools.common.ProjectInterface
import app.fragment.tasks.DoubleGoldCountdownTick
import app.fragment.tasks.GoldClickAction
import app.fragment.tasks.goldErrorCoroutine
import app.fragment.tasks.LevelClickListener
import app.fragment.tasks.MainClickAction
import app.fragment.tasks.MainViewHideTask
import app.fragment.tasks.RandomDataResetTask
import app.fragment.tasks.ShakeTimesLoader
import app.fragment.tasks.userGoldCoroutine
import app.fragment.tasks.userGoldResultCoroutine
import counter.StepCounter
import util.UseTimeTracker as UsageTimer
import app.redpacket.ClearViewAction
import app.redpacket.NoOpAdCallback
import app.config.TaskTypeConfig
import app.session.UserCache
import ad.loader.AdLoaders
import storage.GoldStorage
import app.date.DateFormats
import app.view.ViewUtil
import app.dialog.AppConfig
import app.dialog.AppContextHolder as ContextHolder
import app.dialog.GoldCalculator
import app.dialog.setDebouncedClick
import dispatch.DispatcherHolder
import view.MainFragmentView
import mainui.TaskView
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch

/**
 * Implements Handler.Callback so that replies from the step service, delivered through
 * replyMessenger, arrive in handleMessage on the main thread.
 */
class MainFragment : BaseTaskChainFragment<BaseViewModel<*>, FragmentMainBinding>(),
    Handler.Callback, MainFragmentView, ProjectInterface, TaskView {
    /**
     * Cleared and refilled from GoldStorage on each showSteps call.
     */
    private val goldItems = ArrayList<Any?>()

    /**
     * Polling pair: it sends one request to the bound step service every 500 ms, and it is created
     * only in onServiceConnected.
     */
    private var serviceTimerTask: TimerTask? = null
    private var serviceTimer: Timer? = null
    private var serviceBound = false

    /**
     * Sent as replyTo with each poll, so the service's answers go to a Handler whose callback is
     * this fragment's handleMessage.
     */
    private var replyMessenger: Messenger = Messenger(Handler(this))


    /**
     * Withdraw countdown pair, rebuilt on each refreshTimerState call. A cancelled java.util.Timer
     * cannot be scheduled again, so a fresh pair is needed each time.
     */
    private var timerTask: TimerUpdateTask? = null
    private var timer: Timer? = null


    /**
     * Stage countdown pair, replaced by each startStormCountdown call. It is public so tick code
     * outside this class can stop it.
     */
    private var refreshTask: TimerTask? = null
    var refreshTimer: Timer? = null
    /**
     * Value passed to the last startStormCountdown call, left for DoubleGoldCountdownTick to read
     * and update.
     */
    var stormProgress = 0

    /**
     * Seconds left before withdrawing. It is decremented once per tick by TimerUpdateTask.
     */
    private var remainingSeconds = 0L

    /**
     * Backing data for the top items. Entry i drives topGoldViews[i] and topFrames[i], so it needs
     * at least as many entries as topGoldViews has.
     */
    var randomDataList: ArrayList<RandomDataBean>? = null
    private lateinit var timerTextView: TextView
    private lateinit var timerLayout: LinearLayout
    var startDoubleText: TextView? = null

    // ===== 顶部金币浮动 =====
    private lateinit var topGoldText1: TextView
    private lateinit var topGoldText2: TextView
    lateinit var topGoldText3: TextView
    lateinit var turntableIcon: TextView
    private lateinit var topFrame1: FrameLayout
    private lateinit var topFrame2: FrameLayout
    lateinit var topFrame3: FrameLayout
    lateinit var topFrame4: FrameLayout
    /**
     * Filled in the order frame 3, frame 1, frame 2, frame 4, matching the order of topGoldViews.
     * List index, not frame number, is what links an item to its data.
     */
    private val topFrames = ArrayList<FrameLayout>()
    private val topGoldViews = ArrayList<TextView>()

    // ===== 吃鸡/闯关相关 =====
    private var stepCountText: TextView? = null
    private lateinit var getGoldText: TextView
    private lateinit var getGoldLayout: RelativeLayout
    private lateinit var seizeItem1: LinearLayout
    private lateinit var seizeItem2: LinearLayout
    private lateinit var seizeItem3: LinearLayout
    private lateinit var seizeItem4: LinearLayout
    private lateinit var seizeItem5: LinearLayout
    private val seizeGoldViews = ArrayList<View>()
    private lateinit var stormCheckLayout: LinearLayout
    private lateinit var stormLayout: LinearLayout
    /**
     * One step threshold per stage item, in order. Its length sets how many seizeGoldViews
     * updateStormView walks.
     */
    private val stormThresholds = arrayOf(600, 1000, 2000, 3000, 5000)

    // ===== 其他 =====
    private lateinit var presenter: MainFragmentPresenter
    private lateinit var withdrawText: TextView
    lateinit var doubleGoldLayout: ConstraintLayout
    lateinit var shakeLayout: ConstraintLayout
    private lateinit var adContainer: ShapeFrameLayout

    /**
     * Index of the current stage. Items below it show as claimed, the item at it is highlighted,
     * and items above it show a chest.
     */
    var stormStage = 0


    /**
     * The token seen at the last initView or onStop. onResume compares it with the current token
     * to notice a change of user.
     */
    private var lastToken = ""
    /**
     * Day string from DateFormats at the last initView or onResume. A different value on resume
     * means a new day.
     */
    private var lastDate = ""
    private var lastAdTime: Long = 0

    /**
     * Set once a load gets past the checks in loadAd. Reset on a new day so the next loadAd
     * ignores the 30 s window.
     */
    private var adLoaded = false

    /**
     * Cancels any running countdown and builds a new pair before deciding whether to schedule it.
     * This makes the call safe to repeat from onResume and from the sticky StartUseEvent.
     */
    private fun refreshTimerState() {
        timer?.let {
            it.cancel()
            timer = null
        }
        timerTask?.let {
            it.cancel()
            timerTask = null
        }
        timer = Timer()
        timerTask = TimerUpdateTask()

        val context = ContextHolder.getContext()
        // When no user is cached in memory, it is restored from the JSON stored in shared
        // preferences. If that string is empty the cache stays null and a default UserBean is used
        // for the check below.
        if (UserCache.cachedUser == null) {
            val user_info_bean_json =
                context.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
            val json = user_info_bean_json.getString("user_info_bean_json", "")
            if (!json.isNullOrEmpty()) {
                UserCache.cachedUser = Gson().fromJson(json, UserCache.UserBeanTypeToken().type)
            }
        }
        if ((UserCache.cachedUser ?: UserBean()).hasWithdraw == 0) {
            if(!UsageTimer.isFinished()) {
                val totalDuration = UsageTimer.limit
                val sp = ContextHolder.getContext().getSharedPreferences("total_use_time", Context.MODE_PRIVATE)
                val savedUseTime = sp.getLong("total_use_time", 0L)
                val currentUseTime = System.currentTimeMillis() - UsageTimer.startTime
                // All three values are in milliseconds, like System.currentTimeMillis. For
                // example, a limit of 600000 with 200000 saved and 100000 elapsed in this session
                // gives (600000 - 300000) / 1000 = 300 seconds.
                remainingSeconds = (totalDuration - (savedUseTime + currentUseTime)) / 1000
                // First tick at once, then one every second. The display is refreshed before
                // remainingSeconds is decremented.
                timer?.schedule(timerTask, 0, 1000)
            }else{
                timer?.cancel()
                timerTask?.cancel()
                timerTextView.text = "新用户绑定微信后可提现0.3元"
            }
            val hasStartPrefs = ContextHolder.getContext().getSharedPreferences("has_start", Context.MODE_PRIVATE)
            val hasStart = hasStartPrefs.getBoolean("has_start", false)
            // The layout is only made visible here. When the flag is false its visibility is left
            // as it was.
            if (hasStart) {
                timerLayout.visibility = View.VISIBLE
            }
        } else {
            timer?.cancel()
            timerTask?.cancel()
            timerLayout.visibility = View.GONE
        }
        // Checked last, so it hides the timer layout whatever the branches above decided.
        if(ConfigUtil.needShowTaoxian()){
            timerLayout.visibility = View.GONE
        }
    }




    // ===== 步数更新金币按钮 =====
    @SuppressLint("SetTextI18n")
    fun updateGoldButton(steps: Int) {
        stepCountText?.text = steps.toString()
        val savedSteps = GoldStorage.getSavedSteps(ContextHolder.getContext())
        var availableSteps = steps - savedSteps
        // Caps counted steps at 30000. For example, 32000 steps with 1500 already saved gives
        // 30000 - 1500 = 28500 available, and 28500 / 2 = 14250 is passed to GoldCalculator.
        if (steps > 30000) {
            availableSteps = 30000 - savedSteps
        }
        // Fewer than 100 unclaimed steps hide the claim layout and drop its icon. For example,
        // 1550 steps with 1500 saved leaves 50.
        if (availableSteps < 100) {
            ViewUtil.hide(getGoldLayout)
            getGoldText.text = "继续努力"
            getGoldText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        } else {
            // Both getUserInfo calls use !!, so a missing user info throws here.
            val goldAmount =
                GoldCalculator.calculate(
                    UserCache.getUserInfo(ContextHolder.getContext())!!.point,
                    UserCache.getUserInfo(ContextHolder.getContext())!!.startDoublePoint,
                    (availableSteps / 2).toLong()
                )
            // Checks the view's animation property before starting a new pulse. The AnimatorSet
            // itself is recorded in ViewUtil.animators under the layout.
            if (getGoldLayout.animation == null) {
                // 按钮循环放大缩小动画
                try {
                    val animatorSet = AnimatorSet()
                    val scaleX = ObjectAnimator.ofFloat(getGoldLayout, "scaleX", 1.0f, 1.1f, 1.0f)
                    val scaleY = ObjectAnimator.ofFloat(getGoldLayout, "scaleY", 1.0f, 1.1f, 1.0f)
                    scaleX.duration = 2000
                    scaleY.duration = 2000
                    scaleX.repeatCount = ValueAnimator.INFINITE
                    scaleY.repeatCount = ValueAnimator.INFINITE
                    animatorSet.playTogether(scaleX, scaleY)
                    animatorSet.start()
                    // Stored per view in ViewUtil.animators, which keeps a reference to the
                    // running set.
                    ViewUtil.animators[getGoldLayout] = animatorSet
                } catch (e: Exception) {
                }
            }
            getGoldText.text = "领取" + goldAmount + "金币"
            getGoldText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_play_white,
                0,
                0,
                0
            )
        }
    }

    companion object {
        @JvmStatic
        fun getStageName(stage: Int): String = when (stage) {
            0 -> "第一关"
            1 -> "第二关"
            2 -> "第三关"
            3 -> "第四关"
            4 -> "第五关"
            5 -> "第六关"
            6 -> "第七关"
            else -> "完成"
        }
    }

    // ===== 吃鸡/闯关视图更新 =====
    @SuppressLint("SetTextI18n")
    private fun updateStormView() {
        stormCheckLayout.setVisibility(View.VISIBLE)
        stormLayout.setVisibility(View.VISIBLE)

        // Walks by threshold index and takes seizeGoldViews[i], so both lists must stay the same
        // length, five as built in initView.
        for (i in stormThresholds.indices) {
            val seizeGoldView = seizeGoldViews[i]
            val tvSuspension = seizeGoldView.findViewById<TextView>(R.id.tv_suspension)
            val ivSeizeGoldIcon = seizeGoldView.findViewById<ImageView>(R.id.iv_seize_gold_icon)
            val tvSeizeGoldNum = seizeGoldView.findViewById<TextView>(R.id.tv_seize_gold_num)
            val tvSeizeGoldDes = seizeGoldView.findViewById<TextView>(R.id.tv_seize_gold_des)

            // 悬浮上下移动动画
            try {
                val animatorSet = AnimatorSet()
                val animator = ObjectAnimator.ofFloat(
                    tvSuspension,
                    "translationY",
                    0f,
                    -2f,
                    0f,
                    2f,
                    0f
                )
                animator.duration = 2000
                animator.repeatCount = ValueAnimator.INFINITE
                animatorSet.play(animator)
                animatorSet.start()
            } catch (e: Exception) {
            }

            if (i < 6) {
                val point = stormThresholds[i].toLong()
                // The number shown is the gold worth of that item's threshold. For example, index
                // 2 asks GoldCalculator about 2000 with the user's point and startDoublePoint.
                tvSeizeGoldNum.text = GoldCalculator.calculate(
                    UserCache.getUserInfo(ContextHolder.getContext())!!.point,
                    UserCache.getUserInfo(ContextHolder.getContext())!!.startDoublePoint,
                    point
                ).toString()
                tvSeizeGoldNum.setTextColor(resources.getColor(R.color.c9b9b9b))
            } else {
                val point = stormThresholds[i].toLong()
                tvSeizeGoldNum.text = GoldCalculator.calculate(
                    UserCache.getUserInfo(ContextHolder.getContext())!!.point,
                    UserCache.getUserInfo(ContextHolder.getContext())!!.startDoublePoint,
                    point
                ).toString()
                 tvSeizeGoldNum.setTextColor(resources.getColor(R.color.c9b9b9b))
            }

            // With stormStage = 2, items 0 and 1 are marked claimed, item 2 is highlighted, and
            // items 3 and 4 show a chest. A stage of 5 or more marks all five as claimed.
            if (i < stormStage) {
                ivSeizeGoldIcon.setImageResource(R.drawable.icon_storm_gold_gray)
                tvSuspension.setVisibility(View.GONE)
                tvSeizeGoldDes.text = getStageName(i)
                tvSeizeGoldDes.setTextColor(Color.parseColor("#878787"))
                // Replaces the gold number set above with the claimed label.
                tvSeizeGoldNum.text = "已领"
            } else if (i == stormStage) {
                ivSeizeGoldIcon.setImageResource(R.drawable.icon_double_star)
                tvSeizeGoldNum.setTextColor(resources.getColor(R.color.cF5A623))
                tvSuspension.setVisibility(View.GONE)
                tvSeizeGoldDes.text = getStageName(i)
                tvSeizeGoldDes.setTextColor(Color.parseColor("#1F1F1F"))

            } else {
                ivSeizeGoldIcon.setImageResource(R.drawable.icon_storm_chest)
                tvSuspension.setVisibility(View.GONE)
                tvSuspension.text = GoldCalculator.calculate(
                    UserCache.getUserInfo(ContextHolder.getContext())!!.point,
                    UserCache.getUserInfo(ContextHolder.getContext())!!.startDoublePoint,
                    stormThresholds[i].toLong()
                ).toString()
                tvSeizeGoldDes.text = getStageName(i)
                tvSeizeGoldDes.setTextColor(Color.parseColor("#1F1F1F"))
            }
        }
    }

    /**
     * Runs after initView on first show too. lastToken and lastDate were set there, so on a first
     * resume neither branch sees a change.
     */
    override fun onResume() {
        super.onResume()
        // A token that changed while the fragment was stopped restarts the dialog chain and
        // redraws the steps for that user.
        if (UserCache.getToken(ContextHolder.getContext()) != lastToken) {
            startDialogChain()
            showSteps(GoldStorage.getTodaySteps(ContextHolder.getContext()))
        }
        lastToken = UserCache.getToken(ContextHolder.getContext())
        // Rebuilds the withdraw countdown that onPause cancelled.
        refreshTimerState()

        launch(DispatcherHolder.dispatcher) { ShakeTimesLoader(this@MainFragment)() }
        // The first lambda fetches the user's gold, the second handles the result, and the third
        // handles a failure.
        launchCoroutineTask(
            { userGoldCoroutine() },
            { userGoldResultCoroutine(it) },
            { goldErrorCoroutine(it) }
        )


        // On a new day the ad is forced to reload, the steps are redrawn, and StepCounter.count is
        // reset to 0. On the same day the top items and stages are repainted instead.
        if (lastDate != DateFormats.getToday()) {
            startDialogChain()
            adLoaded = false
            loadAd()
            showSteps(GoldStorage.getTodaySteps(ContextHolder.getContext()))
            StepCounter.count = 0
        } else {
            loadAd()
            refreshRandomItems()
            updateStormView()
        }
        lastDate = DateFormats.getToday()

    }


    override fun onStop() {
        super.onStop()
        // Stamped here so that a login or logout while stopped is caught by the comparison in
        // onResume.
        lastToken = UserCache.getToken(ContextHolder.getContext())


    }

    /**
     * Writes the new point and money values into the cached user info and saves it. A non-numeric
     * currentGold makes toInt throw, and a non-numeric currentMoney makes toFloat throw.
     */
    override fun updateUserGold(gold: String, currentGold: String, currentMoney: String) {
        Log.e("updateUserGold", "$gold: String, $currentGold: String, $currentMoney: String")
        val newUserInfo = UserCache.getUserInfo(ContextHolder.getContext())
        newUserInfo!!.point = currentGold.toInt()
        newUserInfo.money = currentMoney.toFloat()
        UserCache.saveUserInfo(ContextHolder.getContext(), newUserInfo)
    }

    override fun toWithDrawActivity() {
        startActivity(Intent(activity, WithDrawActivity::class.java))
    }

    override fun onStepCountChanged(todaySteps: Int) {
        // Binds only once. serviceBound holds the result of bindService, so a failed bind is tried
        // again on the next call.
        if (!serviceBound) {
            val sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
            val stepCountSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
            val stepDetectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
            // Binding is tried only if the device has a step counter or a step detector sensor.
            if (stepCountSensor != null || stepDetectorSensor != null) {
                val intent = Intent(requireContext(), StepService::class.java)
                serviceBound = requireContext().bindService(
                    intent,
                    serviceConnection,
                    Context.BIND_AUTO_CREATE
                )
                // On Android O and later the service must be started as a foreground service.
                // Older versions use startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(requireContext(), intent)
                } else {
                    requireContext().startService(intent)
                }
            }
        }
        showSteps(todaySteps)
    }

    /**
     * Only what = 1 is handled, and its step count is read from the "steps" key. Returning false
     * lets the Handler run its own handling as well.
     */
    override fun handleMessage(msg: Message): Boolean {
        try {
            when (msg.what) {
                1 -> showSteps(msg.data.getInt("steps"))
            }
        } catch (e: Exception) {
        }
        return false
    }

    override fun postEarnGoldEvent(bean: EarnGoldBean?) {
        EventBus.getDefault().post(EarnGoldEvent().apply { data = bean })
    }

    /**
     * The remaining seconds start the stage countdown.
     */
    override fun updateDoubleLeftSeconds(seconds: Int) = startStormCountdown(seconds)

    /** The day's barriers passed: the storm stage, and the presenter's count of them. */
    override fun updateContinuityNumber(days: Int) {
        presenter.loginCheckCount = days
        updateStormStage(days)
    }

    override fun updateSignInfo(bean: EarnGoldBean?) = postEarnGoldEvent(bean)

    override fun updateEarnGold(bean: EarnGoldBean?) = postEarnGoldEvent(bean)

    /**
     * Stores the stage and repaints at once, so callers need nothing else.
     */
    override fun updateStormStage(stage: Int) {
        stormStage = stage
        updateStormView()
    }

    override fun getLayoutId(): Int = R.layout.fragment_main

    override fun isStatusBarVisible(): Boolean = true

    override fun shareImage(url: String) {
    }

    /**
     * Builds the top item data first, then binds views, wires clicks and runs the first refreshes.
     * refreshRandomItems needs both the list and topGoldViews filled.
     */
    override fun initView() {
        presenter = MainFragmentPresenter(this)
        randomDataList = getPresenter().randomDataList

        // The first two entries have randomType 1, the only type that refreshRandomItems fills
        // with a gold number.
        val randomData1 = RandomDataBean().apply { status = 0; point = BubbleGold.random(); randomType = 1 }
        randomDataList!!.add(randomData1)
        val randomData2 = RandomDataBean().apply { status = 0; point = BubbleGold.random(); randomType = 1 }
        randomDataList!!.add(randomData2)

        // The third entry depends on presenter.loginCheckCount. Above 6 it is a point-type item
        // with a random amount; otherwise it is a barrier-type item with point 0.
        if (presenter.loginCheckCount > 6) {
            val randomData = RandomDataBean().apply { randomType = TaskTypeConfig.point.code; status = 0; point = BubbleGold.random() }
            randomDataList!!.add(randomData)
        }else{
            val randomData = RandomDataBean().apply{ status = 0; point = 0; randomType = TaskTypeConfig.barrier.code}
            randomDataList!!.add(randomData)
        }
        val randomData3 = RandomDataBean().apply {
            status = 0; point = 0; randomType = 3
            // Channels "005", "001" and "002" get h5Type 5. Other channels take the entry at
            // positionIndex from presenter.clickData.
            h5Type = when(AppConfig.channel){
                "005","001","002"->{
                    5
                }
                else->{
                    presenter.clickData[presenter.positionIndex]
                }
            }

        }
        randomDataList!!.add(randomData3)

        topFrame1 = binding.flTop1
        topFrame2 = binding.flTop2
        topFrame3 = binding.flTop3
        topFrame4 = binding.flTop4
        topFrames.add(topFrame3)
        topFrames.add(topFrame1)
        topFrames.add(topFrame2)
        topFrames.add(topFrame4)
        stepCountText = binding.tvTodayStepNum
        timerLayout = binding.rlTimer
        timerTextView = binding.tvTimer
        startDoubleText = binding.tvStartDouble
        stormLayout = binding.llStorm
        withdrawText = binding.tvWithdraw
        topGoldText1 = binding.tvTopGold1
        topGoldText2 = binding.tvTopGold2
        topGoldText3 = binding.tvTopGold3
        turntableIcon = binding.ivTopTurntable
        stormCheckLayout = binding.llStormCheck
        topGoldViews.clear()
        topGoldViews.add(topGoldText3)
        topGoldViews.add(topGoldText1)
        topGoldViews.add(topGoldText2)
        topGoldViews.add(turntableIcon)
        getGoldText = binding.tvGetgold
        getGoldLayout = binding.rlGetGold
        seizeItem1 = binding.seizeGoldItem1.root
        seizeItem2 = binding.seizeGoldItem2.root
        seizeItem3 = binding.seizeGoldItem3.root
        seizeItem4 = binding.seizeGoldItem4.root
        seizeItem5 = binding.seizeGoldItem5.root
        seizeGoldViews.clear()
        seizeGoldViews.add(seizeItem1)
        seizeGoldViews.add(seizeItem2)
        seizeGoldViews.add(seizeItem3)
        seizeGoldViews.add(seizeItem4)
        seizeGoldViews.add(seizeItem5)
        doubleGoldLayout = binding.lavDoubleGold
        shakeLayout = binding.clShake
        adContainer = binding.llAdContent

        withdrawText.visibility = View.VISIBLE
        getGoldText.visibility = View.VISIBLE
        shakeLayout.visibility = View.VISIBLE
        ViewUtil.show(topGoldText1)
        ViewUtil.show(topGoldText2)
        ViewUtil.show(topFrame1)
        ViewUtil.show(topFrame2)

        launch(DispatcherHolder.dispatcher) { ShakeTimesLoader(this@MainFragment)() }
        LibProjectListener.init(this)

        binding.rlClockIn.setDebouncedClick(2000, NavigateClickAction(this, 2))
        doubleGoldLayout.setDebouncedClick(2000, BranchedCallback(3, this))
        withdrawText.setDebouncedClick(2000, MultiActionLambda(2, this))
        // Each stage item and each top item gets a click handler bound to its index. Every handler
        // is debounced by 2000 ms.
        for (index in seizeGoldViews.indices) {
            seizeGoldViews[index].setDebouncedClick(2000, LevelClickListener(index, this))
        }
        for (index in topGoldViews.indices) {
            topGoldViews[index].setDebouncedClick(2000, MainClickAction(index, this))
        }
        getGoldText.setDebouncedClick(2000, GoldClickAction(this))
        timerLayout.setDebouncedClick(2000, MixedClickLambda(3, this))

        showSteps(GoldStorage.getTodaySteps(ContextHolder.getContext()))
        refreshTimerState()
        refreshRandomItems()
        startDialogChain()
        EventBus.getDefault().register(this)
        lastToken = UserCache.getToken(ContextHolder.getContext())
        lastDate = DateFormats.getToday()
        // Hides the stage area and the shake area, then posts MainViewHideTask to run after one
        // second.
        if (ConfigUtil.needShowTaoxian()) {
            binding.llStorm.setVisibility(View.GONE)
            shakeLayout.visibility = View.GONE
            topGoldText3.postDelayed(MainViewHideTask(0, this), 1000)
        }
    }

    /**
     * An item whose status is not 1, null included, stays visible. Only randomType 1 gets its gold
     * number recomputed, and other types keep their current text. Status 1 hides both the text and
     * its frame.
     */
    override fun refreshRandomItems() {
        for (i in topGoldViews.indices) {
            val randomData = randomDataList!![i]
            val textView = topGoldViews[i]
            val frameLayout = topFrames[i]
            if (randomData.status == null || randomData.status != 1) {
                if (randomData.randomType == 1) {
                    textView.visibility = View.VISIBLE
                    val gold =
                        GoldCalculator.calculate(
                            UserCache.getUserInfo(ContextHolder.getContext())!!.point,
                            UserCache.getUserInfo(ContextHolder.getContext())!!.startDoublePoint,
                            randomData.point.toLong()
                        )
                    textView.text = gold.toString()
                }
            } else {
                textView.visibility = View.GONE
                frameLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Copies the four fields into the existing entry rather than replacing it, so views and
     * presenter keep the same object. It then schedules RandomDataResetTask: after 60 s for
     * positions 0 and 1, after 3 s for the others.
     */
    override fun onRandomItemUpdated(pos: Int, randomData: RandomDataBean) {
        randomDataList!![pos].point = randomData.point
        randomDataList!![pos].h5Type = randomData.h5Type
        randomDataList!![pos].randomType = randomData.randomType
        randomDataList!![pos].status = randomData.status
        refreshRandomItems()
        getGoldText.postDelayed(RandomDataResetTask(pos, this), (if (pos <= 1) 60000 else 3000).toLong())
    }

    override fun initDataObserver() {}

    /**
     * Stops all three timer pairs and unbinds the step service if binding succeeded. Unregistering
     * from EventBus here pairs with the register call in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        serviceTimerTask?.cancel()
        serviceTimerTask = null
        serviceTimer?.cancel()
        serviceTimer = null
        if (timerTask != null) {
            timerTask?.cancel()
            timerTask = null
        }
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
        if (serviceBound) {
            requireContext().unbindService(serviceConnection)
        }
        refreshTask?.cancel()
        refreshTimer?.cancel()
        refreshTask = null
        refreshTimer = null
    }

    /**
     * Stops only the withdraw countdown. The stage countdown and the polling timers keep running
     * while paused.
     */
    override fun onPause() {
        super.onPause()
        timer?.cancel()
        timerTask?.cancel()
    }

    override fun createMainFragment(): MainFragment = this

    fun getPresenter(): MainFragmentPresenter = presenter

    override fun getAppName(): String = getString(com.csch.moneywalk.R.string.app_name)

    /**
     * Replaces any running stage countdown. The first tick runs at once and then one runs every
     * second, and each tick is posted to the UI thread as a DoubleGoldCountdownTick that gets the
     * fragment and the TimerTask.
     */
    override fun startStormCountdown(progress: Int) {
        refreshTimer?.cancel()
        refreshTask?.cancel()
        stormProgress = progress

        refreshTask = object : TimerTask() {
            override fun run() {
                activity?.runOnUiThread(DoubleGoldCountdownTick(this@MainFragment, this))
            }
        }
        refreshTimer = Timer()
        refreshTimer?.schedule(refreshTask, 0L, 1000L)
    }

    /**
     * Reloads the gold items from storage before updating the button for the given step count.
     */
    private fun showSteps(steps: Int) {
        goldItems.clear()
        goldItems.addAll(GoldStorage.getGoldItems(ContextHolder.getContext()))
        updateGoldButton(steps)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: StartDoubleEvent) {
        throw NullPointerException()
    }

    /**
     * Sticky, so an event posted before register is delivered on registration and restarts the
     * withdraw countdown.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: StartUseEvent) {
        refreshTimerState()
    }

    /**
     * The first call always proceeds; lastAdTime is stamped by each call that gets past the
     * checks, the first one too, so the 30 s window counts from that call.
     */
    private fun loadAd() {
        // 首次加载后，30秒内不重复加载
        if (adLoaded) {
            if (System.currentTimeMillis() - lastAdTime < 30000) {
                return
            }
        }
        // The timestamp is taken before the check for an existing ad child. A container that
        // already holds an ad still restarts the 30 s window.
        if (!isAdded) return
        adLoaded = true
        lastAdTime = System.currentTimeMillis()
        val activity = getActivity() as MainActivity
        // Captured before loading and handed to ClearViewAction together with the container.
        val visibility = adContainer.visibility
        if (adContainer.childCount > 0) return
        AdLoaders.loadFeedAd(activity, adContainer, ActionLambda(3,adContainer), NoOpAdCallback, ClearViewAction(adContainer, visibility))
    }

    /**
     * On connect, any earlier polling is replaced by a new timer. Every 500 ms it sends a what = 0
     * message to the service, with replyTo set so the answer reaches handleMessage.
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            serviceTimerTask?.cancel()
            serviceTimer?.cancel()
            serviceTimer = Timer()
            // 每500毫秒向计步服务请求步数
            serviceTimerTask = object : TimerTask() {
                override fun run() {
                    val serviceMessenger = Messenger(service)
                    val msg = Message.obtain(null, 0)
                    msg.replyTo = replyMessenger
                    serviceMessenger.send(msg)
                }
            }
            serviceTimer?.schedule(serviceTimerTask, 0L, 500L)
        }

        override fun onServiceDisconnected(name: ComponentName) {}
    }

    /**
     * One tick per second of the withdraw countdown. It formats remainingSeconds and counts it
     * down to 0, then cancels its timer.
     */
    private inner class TimerUpdateTask : TimerTask() {
        override fun run() {
            activity?.runOnUiThread {
                // A tick queued before refreshTimerState replaced or stopped this task is dropped.
                if (timerTask !== this) return@runOnUiThread
                // Hours are dropped. For example, 3725 seconds gives (3725 % 3600) / 60 = 2
                // minutes and 3725 % 60 = 5 seconds, shown as "02:05".
                val minutes = ((remainingSeconds % 3600) / 60).toInt()
                val seconds = (remainingSeconds % 60).toInt()
                val timeStr = String.format("%02d:%02d", minutes, seconds)
                timerTextView.text = "提现时间: $timeStr"
                // Decrements after displaying, so the final tick shows 00:00 and then cancels the
                // countdown.
                if (remainingSeconds > 0) {
                    remainingSeconds--
                } else {
                    timer?.cancel()
                    timerTask?.cancel()
                }
            }
        }
    }
}
