package app.teltarix.handlers

import com.jallenia.teltarix.ui.activity.RaceActivity

/**
 * The app's merged Runnable with the target first. Kind 3 (the only kind still constructed here,
 * by RaceTimerTask on the UI thread) is the race screen's timer tick: it reloads the race.
 */
class RaceReloadRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        (target as RaceActivity).loadRaceData()
    }
}
