/*
 * Timer task that, each time it fires, posts updateOctopusCloseProgress to the UI thread with the
 * state, view, this task and its timer.
 */
package app.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import java.util.Timer
import java.util.TimerTask

class UiThreadTimerTask(
    private val activity: FragmentActivity,
    private val stateRef: kotlin.jvm.internal.Ref.IntRef,
    private val view: View,
    private val timerRef: Timer
) : TimerTask() {
    override fun run() {
        activity.runOnUiThread {
            // Inside the lambda, this is the enclosing timer task, since a lambda has no receiver
            // of its own.
            updateOctopusCloseProgress(stateRef, view, this, timerRef)
        }
    }
}
