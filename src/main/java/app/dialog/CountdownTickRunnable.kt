/*
 * One countdown step, run on the UI thread: decrements the shared counter and shows it; when it
 * reaches exactly zero, it swaps the number for the image, enables the continue view and stops the
 * timer.
 */
package app.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import java.util.Timer
import kotlin.jvm.internal.Ref

/**
 * 倒计时每秒递减
 * 归零时显示继续按钮并停止计时
 */
class CountdownTickRunnable(
    private val mCount: Ref.IntRef,
    private val tvCountdown: TextView,
    supportsContinue: Boolean,
    private val tvContinue: View,
    private val ctx: Activity,
    private val ivCountdown: ImageView,
    private val timerTask: CountdownTimerTask,
    private val timer: Timer
) : Runnable {
    override fun run() {
        // The count lives in the shared IntRef, so each fresh runnable continues from the last
        // value: a count of 3 shows 2, then 1, then 0.
        mCount.element--
        tvCountdown.text = mCount.element.toString()
        if (mCount.element == 0) {
            tvContinue.visibility = View.VISIBLE
            tvContinue.isClickable = true
            tvCountdown.visibility = View.GONE
            ivCountdown.visibility = View.VISIBLE
            timerTask.cancel()
            timer.cancel()
        }
    }
}
