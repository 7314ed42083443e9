/*
 * Step race screen. The user picks a 1000, 3000 or 8000 step target, and each click goes to a
 * handler object built with this activity and a numeric code. While the screen is resumed, a Timer
 * runs RaceTimerTask at once and then every minute; onPause cancels it. loadRaceData asks the
 * presenter for the race detail of the chosen stepNumber, stores it in raceBean and calls
 * updateView. updateView fills the status line and decides whether the claim button shows.
 * handleCallback reloads the same data after a join.
 */
package com.jallenia.teltarix.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.dialog.setDebouncedClick
import app.teltarix.handlers.ClickActionHandler
import app.teltarix.handlers.ClickActionLambda
import app.teltarix.handlers.MultiActionLambda2
import app.teltarix.handlers.RaceClickLambda
import app.teltarix.handlers.RaceScreenHandler
import app.teltarix.handlers.RaceTimerTask
import app.teltarix.handlers.ViewClickHandler
import app.teltarix.handlers.ViewClickHandler2
import com.csch.moneywalk.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.RaceBean
import com.jallenia.base.presenter.RaceActivityPresenter
import com.jallenia.teltarix.databinding.ActivityRaceBinding
import storage.GoldStorage
import java.util.Timer

//步数挑战赛：选择 1000/3000/8000 步，报名明天的挑战，达标后领取奖励
class RaceActivity : BaseActivity<BaseViewModel<*>, ActivityRaceBinding>() {

    /**
     * Created with the activity and kept for its whole life; every race detail request goes
     * through it.
     */
    val presenter = RaceActivityPresenter()

    /** The chosen race target in steps (1000, 3000 or 8000), sent as stepNumber/targetStepNumber. */
    var stepNumber = 1000
    /**
     * Null until the first detail arrives, and updateView does nothing while it is null.
     */
    var raceBean: RaceBean? = null
    lateinit var tv_1000: TextView
    lateinit var tv_3000: TextView
    lateinit var tv_8000: TextView
    lateinit var tvStatus: TextView
    lateinit var tvReceive: TextView
    /**
     * Kept so the running timer can be cancelled; a Timer thread keeps running until it is
     * cancelled.
     */
    var timer: Timer? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_race
    }

    override fun initView() {
        tv_1000 = findViewById(R.id.tv_1000)
        tv_3000 = findViewById(R.id.tv_3000)
        tv_8000 = findViewById(R.id.tv_8000)
        tvStatus = findViewById(R.id.tv_status)
        tvReceive = findViewById(R.id.tv_receive)
        // Marks the 1000 target, which is the starting value of stepNumber, so the highlight
        // matches the target that is requested.
        tv_1000.isSelected = true
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(ViewClickHandler(0, this))
        findViewById<TextView>(R.id.tv_rule).setDebouncedClick(2000L, RaceClickLambda(1, this))
        tv_1000.setDebouncedClick(2000L, MultiActionLambda2(this, 2))
        tv_3000.setDebouncedClick(2000L, ViewClickHandler2(2, this))
        tv_8000.setDebouncedClick(2000L, RaceScreenHandler(1, this))
        findViewById<TextView>(R.id.tv_join).setDebouncedClick(2000L, ClickActionHandler(1, this))
        tvReceive.setDebouncedClick(2000L, ClickActionLambda(0, this))
    }

    override fun initDataObserver() {
    }

    override fun onResume() {
        super.onResume()
        // The race state is reloaded every minute while the page shows.
        timer?.cancel()
        // A delay of 0 runs the task right away, then every 60 000 ms, on the Timer's own
        // background thread rather than the main thread.
        timer = Timer().apply { schedule(RaceTimerTask(this@RaceActivity), 0L, 60_000L) }
    }

    override fun onPause() {
        super.onPause()
        // A cancelled Timer cannot be scheduled again, which is why onResume always builds a new
        // one.
        timer?.cancel()
        timer = null
    }

    fun loadRaceData() {
        // The request carries the current stepNumber, so the answer describes the target that is
        // currently chosen.
        presenter.getRaceDetail(this, hashMapOf("stepNumber" to stepNumber)) { bean ->
            raceBean = bean
            updateView()
        }
    }

    /** Shows the chosen target's state: joined today/tomorrow, and the claim once reached. */
    fun updateView() {
        val bean = raceBean ?: return
        // Today's step count is read from GoldStorage each time the view is refreshed.
        val steps = GoldStorage.getTotal(this)
        // Only a status equal to 1 counts as joined. With todayStatus 1, tomorrowStatus 0, 1500
        // steps and target 3000, the text reads 今日已报名，明日未报名 and then 今日步数 1500/3000.
        tvStatus.text = "今日" + (if (bean.todayStatus == 1) "已报名" else "未报名") +
            "，明日" + (if (bean.tomorrowStatus == 1) "已报名" else "未报名") +
            "\n今日步数 " + steps + "/" + stepNumber
        // With target 3000 and yesterdayStatus 1, 3200 steps shows the claim button, while 2999
        // steps, or any other yesterdayStatus, hides it.
        tvReceive.visibility = if (steps >= stepNumber && bean.yesterdayStatus == 1) View.VISIBLE else View.GONE
    }

    /** After a join: reload the race state. */
    fun handleCallback() {
        loadRaceData()
    }

    /**
     * Public so a click handler given this activity can open IdiomActivity.
     */
    fun navigateToQuizQuestion() {
        startActivity(Intent(this, IdiomActivity::class.java))
    }
}
