/*
 * Runs the withdraw screen, which shows the balance, a scrolling line of generated withdrawal
 * notices, up to six amount options, and either a withdraw button or a countdown until the
 * required use time is reached. A message with what 1 makes the presenter launch its pre and post
 * tasks. It is posted 300 ms after initView, and again on resume when the stored token has
 * changed. Each list of amount strings that the presenter's liveData emits redraws the options.
 * The countdown runs on a Timer that onResume creates and onPause cancels, because a cancelled
 * Timer or TimerTask cannot be scheduled again.
 */
package com.jallenia.teltarix.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.allen.library.shape.ShapeLinearLayout
import com.csch.moneywalk.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.presenter.WithdrawActivityPresenter
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.teltarix.databinding.ActivityWithdrawBinding
import com.jallenia.teltarix.view.weight.MyTextView
import com.gyf.immersionbar.ImmersionBar
import app.dialog.AppContextHolder
import app.dialog.setDebouncedClick
import app.teltarix.handlers.RaceClickLambda
import app.teltarix.handlers.WithdrawHandler
import app.teltarix.handlers.WithdrawResultCallback
import app.teltarix.handlers.WithdrawResultHandler
import java.text.DecimalFormat
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.session.UserCache
import app.presenter.coroutines.WithdrawPostCoroutine
import app.presenter.coroutines.WithdrawPostTask
import tasks.WithdrawPreTask
import names.RandomUserNameGenerator
import util.UseTimeTracker
import app.withdraw.WithdrawMethodAction
import app.withdraw.WithdrawQueryAction

class WithDrawActivity : BaseActivity<BaseViewModel<*>, ActivityWithdrawBinding>() {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    private lateinit var notifyText: MyTextView
    private lateinit var moneyText: TextView
    private lateinit var goldText: TextView
    private lateinit var countdownText: TextView
    private lateinit var withdrawButtonLayout: ShapeLinearLayout
    private lateinit var countdownButtonLayout: ShapeLinearLayout
    private var adContent: LinearLayout? = null
    private val withdrawOptionViews = ArrayList<View>()
    /**
     * Index into both withdrawOptionViews and the amount list. It picks the highlighted option and
     * the amount used for the gold figure.
     */
    var selectedOptionIndex = DEFAULT_INDEX

    lateinit var presenter: WithdrawActivityPresenter
    private lateinit var needGoldText: TextView
    override fun getLayoutId(): Int {
        return R.layout.activity_withdraw
    }

    override fun initDataObserver() {
    }

    /**
     * Only what 1 is acted on. Callers remove any pending 1 before posting, so at most one request
     * is queued.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 1) {
            presenter.launch(
                { WithdrawPreTask()() },
                WithdrawPostTask(
                    presenter
                )::invoke,
                WithdrawPostCoroutine(
                )::handle,

            )

        }
        return false
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(false)
            .titleBarMarginTop(R.id.rl_top).init()

        findViewById<ImageView>(R.id.iv_back).setDebouncedClick(2000, RaceClickLambda(2, this))

        notifyText = findViewById(R.id.tv_withdraw_notify)
        moneyText = findViewById(R.id.tv_withdraw_money)
        goldText = findViewById(R.id.tv_withdraw_gold)
        needGoldText = findViewById(R.id.tv_need_gold)
        val buttonText = findViewById<TextView>(R.id.tv_withdraw_button)

        countdownText = findViewById(R.id.tv_countdown_button)

        withdrawButtonLayout = findViewById(R.id.sll_withdraw_button)
        countdownButtonLayout = findViewById(R.id.sll_countdown_button)

        adContent = findViewById(R.id.ll_ad_content)

        withdrawButtonLayout.setDebouncedClick(2000, WithdrawHandler(1, this))

        withdrawOptionViews.add(findViewById(R.id.item1))
        withdrawOptionViews.add(findViewById(R.id.item2))
        withdrawOptionViews.add(findViewById(R.id.item3))
        withdrawOptionViews.add(findViewById(R.id.item4))
        withdrawOptionViews.add(findViewById(R.id.item5))
        withdrawOptionViews.add(findViewById(R.id.item6))

        // Options stay hidden until the first amount list arrives; updateWithdrawOptions then
        // shows or removes each one.
        for (optionView in withdrawOptionViews) {
            optionView.visibility = View.INVISIBLE
        }

        adContent?.let {
            loadAd(it)
            it.visibility = View.VISIBLE
        }

        // onResume compares the current token with this value and posts message 1 again only when
        // they differ.
        lastToken = UserCache.getToken(this)

        presenter = WithdrawActivityPresenter()

        // Both actions run on the Default dispatcher and report to callbacks that hold this
        // activity.
        CoroutineScope(Dispatchers.Default).launch {
            WithdrawMethodAction(WithdrawResultCallback(this@WithDrawActivity))()
        }
        CoroutineScope(Dispatchers.Default).launch {
            WithdrawQueryAction(WithdrawResultHandler(this@WithDrawActivity, null))()
        }

        presenter.liveData.observe(this) { extract ->
            val stringBuilder = StringBuffer()
            // Builds 21 notices joined by runs of spaces, with none after the last. Each has an
            // hour count from 1 to 12, since nextInt(12) yields 0 to 11.
            for (i in 0..20) {
                stringBuilder.append((Random().nextInt(12) + 1).toString() + "小时前用户${RandomUserNameGenerator.generate()}成功提现100元")
                if (i != 20){
                    stringBuilder.append("       ")
                }
            }

            notifyText.setText(stringBuilder.toString())
            // Balance and points are read from the user cache on every emission, not from the
            // emitted list.
            moneyText.setText("≈${UserCache.getUserInfo(this@WithDrawActivity).money}元")
            goldText.setText(UserCache.getUserInfo(this@WithDrawActivity).point.toString())

            updateWithdrawOptions(extract)
        }

        // Removing first keeps a single pending request; the 300 ms delay defers the first load
        // until after setup.
        getMHandler().removeMessages(1)
        getMHandler().sendEmptyMessageDelayed(1, 300)

        getDataBinding().tvRule.setDebouncedClick(2000){
            startActivity(Intent(this@WithDrawActivity, WebViewActivity::class.java).apply {
                putExtra("url", "https://app.example/withdraw?projectId=1")
            })
        }
    }

    /**
     * Seconds left before withdrawing opens. It is set in onResume and lowered by one on each
     * tick.
     */
    private var remainingSeconds = 0L
    private lateinit var timerTask: CountdownTask
    private lateinit var timer: Timer

    private var lastToken = ""

    /**
     * Runs on the Timer's thread and posts each tick to the UI thread, where the views are
     * changed.
     */
    inner class CountdownTask : TimerTask() {
        override fun run() {
            runOnUiThread(Runnable {
                // At zero the countdown button is swapped for the withdraw button. The task keeps
                // firing and repeats that swap each second until onPause cancels it.
                if (remainingSeconds.toString() == "0") {
                    countdownButtonLayout.visibility = View.GONE
                    withdrawButtonLayout.visibility = View.VISIBLE
                }else{

                    // Whole hours come from integer division: 7300 s gives 2, and anything under
                    // 3600 s gives 0.
                    var hours = remainingSeconds / 3600

                    countdownText.text = "${hours}小时后可提现"
                    remainingSeconds--
                }
            })
        }
    }

    override fun onPause() {
        super.onPause()

        // Both are cancelled here and rebuilt in onResume, since neither can be scheduled again
        // once cancelled.
        timer.cancel()
        timerTask.cancel()
    }

    override fun onResume() {
        super.onResume()

        timer = Timer()
        timerTask = CountdownTask()

        UserCache.getUserInfo(this).run {

            // When hasWithdraw is 0 the user must first meet the use-time requirement; any other
            // value shows the withdraw button at once.
            if (hasWithdraw==0){

                if (UseTimeTracker.isUseTimeReached()) {
                    countdownButtonLayout.visibility = View.GONE
                    withdrawButtonLayout.visibility = View.VISIBLE
                }else {
                    // Time used in the current session plus the stored total
                    val sessionTime = System.currentTimeMillis() - UseTimeTracker.startTime
                    // The result is in seconds. With requiredTime 3,600,000 ms, a stored total of
                    // 1,000,000 and a session of 200,000, the wait is 2,400 s.
                    remainingSeconds =
                        (UseTimeTracker.requiredTime - (AppContextHolder.getContext()
                            .getSharedPreferences("total_use_time", Context.MODE_PRIVATE)
                            .getLong("total_use_time", 0L) + sessionTime)) / 1000
                    // The first tick runs at once, then one every 1000 ms.
                    timer.schedule(timerTask, 0, 1000)
                }
            }else{

                countdownButtonLayout.visibility = View.GONE
                withdrawButtonLayout.visibility = View.VISIBLE
            }
        }



        // A token that changed since it was last recorded triggers a fresh request.
        if (UserCache.getToken(this).equals(lastToken).not()) {
            getMHandler().removeMessages(1)
            getMHandler().sendEmptyMessageDelayed(1, 300)
        }

        lastToken = UserCache.getToken(this)
    }

    /**
     * Recording the token here means a change made while another screen is in front is caught on
     * the next onResume.
     */
    override fun onStop() {
        super.onStop()
        lastToken = UserCache.getToken(this)
    }

    /**
     * Expects extract to hold amount strings. The gold needed is the selected amount times 10,000,
     * so "0.3" shows as 3,000. A missing index or a non-numeric amount is caught and leaves the
     * previous text.
     */
    private fun updateWithdrawOptions(extract: ArrayList<String>) {
        try {
            needGoldText.text = DecimalFormat("#,###").format(extract[selectedOptionIndex].toFloat() * 10000)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        for (optionIndex in withdrawOptionViews.indices) {
            val optionView = withdrawOptionViews[optionIndex]

            // An index past the end of extract throws, and that option is removed from the layout.
            // With four amounts, item5 and item6 become GONE.
            val money = try {
                extract[optionIndex]
            } catch (e: Exception) {
                optionView.visibility = View.GONE
                continue
            }

            optionView.visibility = View.VISIBLE

            val rootLayout = optionView.findViewById<RelativeLayout>(R.id.rl_root)
            val checkText = optionView.findViewById<TextView>(R.id.tv_check)
            val moneyView = optionView.findViewById<TextView>(R.id.tv_money)
            val unitText = optionView.findViewById<TextView>(R.id.tv_unit)

            moneyView.text = money

            // Only an amount written as "0.3" or "0.30" shows the check label.
            if (money.equals("0.3") || money.equals("0.30")){
                checkText.visibility = View.VISIBLE
            }else{
                checkText.visibility = View.GONE
            }

            // The amount, unit and root views are selected together so their states stay in step.
            if (selectedOptionIndex == optionIndex) {
                moneyView.isSelected = true
                rootLayout.isSelected = true
                unitText.isSelected = true
            } else {
                moneyView.isSelected = false
                rootLayout.isSelected = false
                unitText.isSelected = false
            }

            // A click selects this option and redraws all options from the same extract.
            optionView.setDebouncedClick(2000){
                selectedOptionIndex = optionIndex
                // Running the method again recomputes the gold figure for the new index and
                // replaces every option's click listener.
                updateWithdrawOptions(extract)
            }
        }
    }
}
