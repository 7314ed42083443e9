/*
 * On each timer tick, moves the race reload from the timer thread onto the activity's UI thread.
 */
package app.teltarix.handlers

import com.jallenia.teltarix.ui.activity.RaceActivity
import java.util.TimerTask

class RaceTimerTask(
    private val activity: RaceActivity
) : TimerTask() {
    override fun run() {
        activity.runOnUiThread(RaceReloadRunnable(activity))
    }
}
