package app.teltarix.handlers

import com.jallenia.teltarix.ui.activity.RaceActivity

/**
 * The race screen's timer tick, run by RaceTimerTask on the UI thread: it reloads the race.
 */
class RaceReloadRunnable(private val activity: RaceActivity) : Runnable {
    override fun run() {
        activity.loadRaceData()
    }
}
