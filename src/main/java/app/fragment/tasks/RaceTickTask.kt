/*
 * TimerTask that runs on the timer thread and posts onRaceCountdownTick to the UI thread;
 * requireActivity throws if the fragment is detached.
 */
package app.fragment.tasks

import com.jallenia.teltarix.ui.fragment.RaceFragment
import java.util.TimerTask

/**
 * 主线程倒计时任务
 */
class RaceTickTask(private val raceFragment: RaceFragment) : TimerTask() {
    override fun run() {
        raceFragment.requireActivity().runOnUiThread {
            raceFragment.onRaceCountdownTick()
        }
    }
}
