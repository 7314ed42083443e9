/*
 * Drives a lottery-style grid screen. initView parses a fixed list of eight prize entries, binds
 * eight grid cells and a centre draw button, builds a repeated scrolling winner text and fills the
 * cells. onResume then uses the saved token and date to decide whether to reload draw data through
 * the presenter, whose callback stores luckBean and repaints through refreshView and refreshItems.
 * refreshView turns the loaded counters into the button label: a remaining count, a per-second
 * countdown on a Timer, or a prompt with a video icon. A feed ad is loaded into a container at
 * most once per 30 seconds, and gold from the sign-in flow is posted on EventBus.
 */
package com.jallenia.teltarix.ui.fragment

import android.annotation.SuppressLint
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.dialog.GoldCalculator
import app.dialog.setDebouncedClick
import app.view.startBounceAnimation
import app.fragment.tasks.CountdownTimerTask
import tasks.ExchangeClickListener
import app.presenter.coroutines.LuckSignSilentErrorHandler
import app.presenter.coroutines.SignInFlowCoroutine
import app.presenter.coroutines.StartSignCoroutine
import app.redpacket.ClearViewAction
import app.redpacket.NoOpAdCallback
import app.session.UserCache
import app.teltarix.handlers.ActionLambda
import app.teltarix.handlers.ClickActionHandler
import app.teltarix.handlers.MixedClickLambda
import ad.loader.AdLoaders
import event.EarnGoldEvent
import org.greenrobot.eventbus.EventBus
import sign.SignRetryState
import names.RandomUserNameGenerator
import app.date.DateFormats
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.AppConfig
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.LuckBean
import com.jallenia.base.presenter.LuckFragmentPresenter
import com.jallenia.teltarix.databinding.FragmentLuckyBinding
import com.jallenia.teltarix.ui.main.MainActivity
import com.jallenia.teltarix.view.weight.MyTextView
import com.csch.moneywalk.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Random
import java.util.Timer

class LuckFragment : BaseFragment<BaseViewModel<*>, FragmentLuckyBinding>() {

    companion object {
        /**
         * Subclassing TypeToken keeps the generic List element type so Gson can parse drawParams.
         */
        private class TurntableParamsTypeToken :
            TypeToken<List<AppConfig.TurntableDrawParams>>()
    }

    //抽奖几率
    private var drawParams: List<AppConfig.TurntableDrawParams>? = null

    //文字滚动播报
    private lateinit var luckPeople: MyTextView

    //规则
    private lateinit var ruleImage: ImageView

    //进度
    private lateinit var progressText: TextView
    private lateinit var progressBar: ProgressBar

    //抽奖按钮
    private lateinit var luckButton: View
    lateinit var luckNumText: TextView

    var currentIndex = 0
    val columnCount = 3
    /**
     * Only the cell at this index shows its iv_luck overlay in refreshItems.
     */
    var highlightIndex = 0 // 初始高亮索引

    private var scrollText = ""

    /**
     * Created only for the cooldown case in refreshView and released by cancelTimer; each new
     * schedule is preceded by cancelTimer, so one pair exists at a time.
     */
    private var timer: Timer? = null
    private var timerTask: CountdownTimerTask? = null

    lateinit var presenter: LuckFragmentPresenter

    //上次记录的userId
    private var lastUserId = ""

    private var retryEnabled = false

    //每天最多的次数
    val maxTimes = 10

    /**
     * Null until the first presenter.loadLuck callback; refreshView dereferences it with !!, so
     * refreshView must run only after it is set.
     */
    var luckBean: LuckBean? = null

    /**
     * Compared with DateFormats.today() in onResume to detect a day change.
     */
    private var lastDate = ""

    // ===================== 广告相关 =====================
    private var adContainer: LinearLayout? = null
    /**
     * Together with adShown, throttles showAd: after a load attempt, calls within 30000 ms return
     * early; onResume clears adShown on a new day to lift the throttle.
     */
    private var lastAdTime = 0L
    private var adShown = false

    override fun getLayoutId() = R.layout.fragment_lucky

    /**
     * drawParams must be parsed before the scroll text and refreshItems read it; presenter,
     * lastUserId and lastDate set here are read by onResume.
     */
    override fun initView() {
        //初始化奖励内容
        drawParams =
            Gson().fromJson(
                "[{\"type\":1,\"number\":1000,\"weight\":0.3,\"twoWeight\":0.96},{\"type\":2,\"number\":1,\"weight\":0.3,\"twoWeight\":0},{\"type\":1,\"number\":2000,\"weight\":0.1,\"twoWeight\":0.02},{\"type\":2,\"number\":2,\"weight\":0.15,\"twoWeight\":0},{\"type\":1,\"number\":3000,\"weight\":0.05,\"twoWeight\":0.015},{\"type\":2,\"number\":5,\"weight\":0.05,\"twoWeight\":0},{\"type\":1,\"number\":4000,\"weight\":0.03,\"twoWeight\":0.01},{\"type\":2,\"number\":10,\"weight\":0.02,\"twoWeight\":0}]",
                TurntableParamsTypeToken().type
            )
        luckPeople = binding.tvLuckPeople
        ruleImage = binding.ivRule
        progressText = binding.tvProgress
        progressBar = binding.pbMotionProcess
        binding.tvDuihuan.setOnClickListener(ExchangeClickListener())

        //初始化抽奖区域
        val luckRoot = binding.luckInclude.root
        // The centre cell's text view becomes the draw-count label that refreshView writes.
        luckNumText = luckRoot.findViewById<TextView>(R.id.tv_des_item8)
        // Cleared first so a repeated initView does not append a second set of cells; the order
        // rl_item0 to rl_item7 must match the drawParams order.
        itemViews.clear()
        itemViews.add(luckRoot.findViewById(R.id.rl_item0))
        itemViews.add(luckRoot.findViewById(R.id.rl_item1))
        itemViews.add(luckRoot.findViewById(R.id.rl_item2))
        itemViews.add(luckRoot.findViewById(R.id.rl_item3))
        itemViews.add(luckRoot.findViewById(R.id.rl_item4))
        itemViews.add(luckRoot.findViewById(R.id.rl_item5))
        itemViews.add(luckRoot.findViewById(R.id.rl_item6))
        itemViews.add(luckRoot.findViewById(R.id.rl_item7))
        luckButton = luckRoot.findViewById<View>(R.id.rl_item8)
        // Null when the fragment view is absent or lacks the container; showAd then does nothing.
        adContainer = view?.findViewById(R.id.ll_ad_content)

        // 拼接多份文本用于滚动播报
        val contentBuilder = StringBuffer()
        // 21 random picks out of the 8 entries, joined by seven spaces with no gap after the last;
        // for example three picks give text, gap, text, gap, text.
        val repeatCount = 21
        for (i in 0 until repeatCount) {
            val index = Random().nextInt(8)
            // If drawParams failed to parse, each pick adds an empty string.
            val content = drawParams?.get(index)?.let {
                if (it.type == 2) {
                    "恭喜用户${RandomUserNameGenerator.generate()}集齐手机碎片成功兑换华为P40一台"
                } else {
                    "恭喜${RandomUserNameGenerator.generate()}获得${it.number}金币"
                }
            } ?: ""
            contentBuilder.append(content)
            if (i != repeatCount - 1) {
                contentBuilder.append("       ")
            }
        }
        scrollText = contentBuilder.toString()

        //设置抽奖动画
        luckButton.startBounceAnimation()

        luckPeople.text = scrollText

        refreshItems()
        luckButton.setDebouncedClick(2000L, MixedClickLambda(2, this))

        ruleImage.setDebouncedClick(2000L, ClickActionHandler(3, this))

        presenter = LuckFragmentPresenter()
        // Baseline token and date, so the first onResume reloads only when one of them changed or
        // no data is held.
        lastUserId = UserCache.getToken(requireActivity())
        lastDate = DateFormats.today()

    }

    override fun initDataObserver() {
    }

    override fun onResume() {
        super.onResume()

        //手动刷新界面
        val token = UserCache.getToken(requireActivity())
        // A token different from the last one seen, for example after a login change, forces a
        // reload.
        if (token != lastUserId) {
            presenter.loadLuck(activity) {
                this@LuckFragment.luckBean = it
                this@LuckFragment.refreshView()

                //刷新item
                this@LuckFragment.refreshItems()
            }
        }
        lastUserId = UserCache.getToken(requireActivity())

        // 状态与 UI 更新
        if (lastDate != DateFormats.today()) {
            //重新显示广告
            adShown = false
            showAd()

            presenter.loadLuck(activity) {
                this@LuckFragment.luckBean = it
                this@LuckFragment.refreshView()

                //刷新item
                this@LuckFragment.refreshItems()
            }

            presenter.launch(
                StartSignCoroutine()::run,
                SignInFlowCoroutine(presenter, EarnGoldHandler.instance, activity),
                LuckSignSilentErrorHandler()

            )
            //重置重试次数
            SignRetryState.retryCount = 0
        } else {
            showAd()
            // Same day: reload only when nothing is loaded yet or the last state had a positive
            // timeSlot, so a cooldown gets fresh numbers.
            if (luckBean == null) {
                presenter.loadLuck(activity) {
                    this@LuckFragment.luckBean = it
                    this@LuckFragment.refreshView()

                    //刷新item
                    this@LuckFragment.refreshItems()
                }
            } else if (luckBean!!.timeSlot > 0) {
                presenter.loadLuck(activity) {
                    this@LuckFragment.luckBean = it
                    this@LuckFragment.refreshView()

                    //刷新item
                    this@LuckFragment.refreshItems()
                }
            }
        }
        lastDate = DateFormats.today()

    }

    override fun onStop() {
        super.onStop()

        // Saving the token on stop makes onResume compare against the account that was active when
        // the screen was left.
        lastUserId = UserCache.getToken(requireActivity())
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelTimer()  //取消定时器
    }

    /**
     * 取消定时器
     */
    fun cancelTimer() {
        // Both references are nulled, so a second call does nothing.
        timerTask?.cancel()
        timerTask = null

        timer?.cancel()
        timer = null
    }

    // ===================== 广告显示逻辑 =====================
    private fun showAd() {
        // 已显示过时，30秒内不重复加载
        if (adShown) {
            // Example: a load at t=0 makes a resume at 20000 ms return here, while one at 31000 ms
            // continues.
            if (System.currentTimeMillis() - lastAdTime < 30000L) return
        }
        if (!isAdded || adContainer == null) return
        // Marked before loading, so the throttle also applies if the load fails.
        adShown = true
        lastAdTime = System.currentTimeMillis()
        val mainActivity = activity as MainActivity
        val layout = adContainer!!
        // The container's visibility before loading is passed to ClearViewAction.
        val visibility = layout.visibility
        // A container that already holds children is not loaded again.
        if (layout.childCount <= 0) {
            AdLoaders.loadFeedAd(
                mainActivity,
                layout,
                ActionLambda(3, layout),
                NoOpAdCallback,
                ClearViewAction(layout, visibility)
            )
        }
    }

    // ===================== 数据展示 / UI 更新 =====================

    // ---------- 刷新主界面 ----------
    fun refreshView() {
        // Stops any running countdown before the label is recomputed, so an earlier countdown does
        // not run alongside the new state.
        timerTask?.cancel()
        timerTask = null
        timer?.cancel()
        timer = null

        // For example, mobileFragment 37 renders as a red 37 followed by /100, and the bar uses
        // the same 0 to 100 scale.
        progressText.text = Html.fromHtml("<font color='#FF5656'>${luckBean?.mobileFragment}</font>/100")
        progressBar.max = 100
        progressBar.progress = luckBean!!.mobileFragment
        // The checks run in order: no draws left today, then remaining draws, then either the
        // cooldown or the video prompt.
        if (luckBean!!.todayLeftNumber <= 0) {
            // 当天次数用完
            luckNumText.text = "次数已用完"
        } else {
            if (luckBean!!.remainNumber > 0) {
                luckNumText.text = "剩余${luckBean!!.remainNumber}次"
                luckNumText.setCompoundDrawables(null, null, null, null)
            } else {
                // Example: todayLeftNumber 6 gives 10 - 6 = 4 > 3, so a countdown starts when
                // timeSlot is positive; todayLeftNumber 8 gives 2, so the video prompt shows even
                // with a positive timeSlot.
                if (maxTimes - luckBean!!.todayLeftNumber > 3 && luckBean!!.timeSlot > 0) {
                    // 有次数，但是开启冷却时间
                    luckNumText.setCompoundDrawables(null, null, null, null)
                    cancelTimer()
                    timer = Timer()
                    timerTask = CountdownTimerTask(this@LuckFragment, luckNumText)
                    // Runs at once and then every 1000 ms on the Timer's own background thread.
                    timer?.schedule(timerTask!!, 0, 1000)
                } else {
                    // 有次数，但没有开启冷却时间
                    val drawable = resources.getDrawable(R.drawable.icon_luck_watch_video)
                    // Compound drawables are drawn only with explicit bounds, set here to the
                    // drawable's minimum size.
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    luckNumText.text = "获取次数"
                    luckNumText.setCompoundDrawables(drawable, null, null, null)
                }
            }

            if (pendingClick) {
                pendingClick = true
                // The queued click fires only when no cooldown remains; otherwise the flag stays
                // set for a later refresh.
                if (luckBean != null && luckBean!!.timeSlot <= 0) {
                    //触发事件
                    luckButton.performClick()

                    //避免重复点击
                    pendingClick = false
                }
            }
        }
    }

    val itemViews = mutableListOf<View>()

    @SuppressLint("SetTextI18n")
    fun refreshItems() {
        for (index in itemViews.indices) {
            // A null drawParams stops the whole loop rather than skipping one cell.
            val params = drawParams?.get(index) ?: return
            val view = itemViews[index]
            // Every cell reuses the item0 ids, so each lookup is scoped to its own cell view.
            val itemText = view.findViewById<TextView>(R.id.tv_des_item0)
            val iconImage = view.findViewById<ImageView>(R.id.iv_icon_item0)
            val imageLuck = view.findViewById<ImageView>(R.id.iv_luck)

            if (params.type == 2) {
                //手机碎片
                itemText.text = "手机碎片X${params.number}"
                iconImage.setImageResource(R.drawable.icon_luck_huawei)
            } else {
                //金币
                itemText.text = "金币" + GoldCalculator.calculate(
                    UserCache.getUserInfo(requireActivity()).point,
                    UserCache.getUserInfo(requireActivity()).startDoublePoint,
                    params.number
                )
                iconImage.setImageResource(R.drawable.icon_luck_gold)
            }

            // 当前高亮项显示动画view
            if (index == highlightIndex) {
                imageLuck.visibility = View.VISIBLE
            } else {
                imageLuck.visibility = View.GONE
            }
        }
    }

    /**
     * refreshView checks this flag and clicks the draw button once timeSlot is zero or less.
     */
    private var pendingClick = false

    /**
     * Each EarnGoldBean is wrapped in an EarnGoldEvent and posted on the default EventBus.
     */
    class EarnGoldHandler : (EarnGoldBean) -> Unit {
        companion object {
            /**
             * One shared instance, passed to SignInFlowCoroutine from onResume.
             */
            val instance = EarnGoldHandler()
        }

        override fun invoke(bean: EarnGoldBean) {
            EventBus.getDefault().post(EarnGoldEvent().apply {
                this.bean = bean
            })
        }
    }

}
