/*
 * Handles presses on the scratch-card countdown area, reacts only to ACTION_DOWN and consumes
 * every event. With no result it loads data; a finished day shows a hint; a running time slot does
 * nothing; and when no attempts remain it hides the countdown and launches a scratch task whose
 * result goes to BranchedCallback branch 0.
 */
package app.teltarix.handlers

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.presenter.coroutines.GuaGuaTask
import app.util.ToastUtil
import com.jallenia.base.base.BaseActivity
import com.jallenia.teltarix.ui.activity.GuaGuaActivity

/**
 * 刮刮卡界面触摸监听
 * 
 * 按下时：没有数据则加载数据；次数用完时发起新的刮卡请求
 */
class GuaGuaCountDownTouchListener(val activity: GuaGuaActivity) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (activity.result == null) {
                activity.loadData(true)
                return true
            }
            if (activity.result!!.todayComplete) {
                ToastUtil.showHint("明天再来刮卡吧！")
                return true
            }
            // The checks run in order, so a positive timeSlot ignores the press even when
            // remainNumber is 0; a nonzero remainNumber with timeSlot 0 also does nothing.
            if (activity.result!!.timeSlot > 0) {
                return true
            }
            if (activity.result!!.remainNumber == 0) {
                val rlCountDown = activity.rlCountDown
                if (rlCountDown != null) {
                    rlCountDown.visibility = View.GONE
                }
                activity.isResumeReLoad = false
                val presenter = activity.presenter
                val onResult = BranchedCallback(0, activity)
                val onFailure = ActivityActionHandler(activity, 0)
                BaseActivity.launchTask(
                    activity,
                    RewardCancelCallback(onFailure),
                    GuaGuaTask(presenter, onResult, onFailure),
                    1
                )
            }
        }
        return true
    }
}
