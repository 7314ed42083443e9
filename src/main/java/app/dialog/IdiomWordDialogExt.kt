package app.dialog

import android.view.View
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

/**
 * One tick of a dialog's close countdown, on the UI thread: when the count reaches 0 the close
 * view shows and the task and its timer stop.
 */
fun updateOctopusCloseProgress(count: Ref.IntRef, closeView: View, task: TimerTask, timer: Timer) {
    if (--count.element == 0) {
        closeView.visibility = View.VISIBLE
        task.cancel()
        timer.cancel()
    }
}
