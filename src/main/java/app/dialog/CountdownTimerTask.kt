/*
 * TimerTask whose run fires on the Timer's background thread and hops to the UI thread to perform
 * one CountdownTickRunnable step.
 */
package app.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

/**
 * 倒计时TimerTask，每次执行时在UI线程递减一次计数
 */
class CountdownTimerTask(
    private val ctx: Activity,
    private val mCount: Ref.IntRef,
    private val tvCountdown: TextView,
    private val supportsContinue: Boolean,
    private val tvContinue: View,
    private val ivCountdown: ImageView,
    private val timer: Timer
) : TimerTask() {
    override fun run() {
        ctx.runOnUiThread {
            // Inside the lambda, this is the task itself, passed in so the tick can cancel it at
            // zero.
            CountdownTickRunnable(mCount, tvCountdown, supportsContinue, tvContinue, ctx, ivCountdown, this, timer).run()
        }
    }
}
