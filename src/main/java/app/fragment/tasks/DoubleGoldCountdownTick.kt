/*
 * Runs one tick of MainFragment's double-gold countdown. While stormProgress is positive, it takes
 * one second off and shows the remainder as mm:ss. Once the counter is at zero, it shows the start
 * button again, clears startDoublePoint in the cached user info, and cancels both refreshTimer and
 * the TimerTask passed in.
 */
package app.fragment.tasks

import android.view.View
import app.dialog.AppContextHolder
import app.session.UserCache
import com.jallenia.teltarix.ui.fragment.MainFragment

internal class DoubleGoldCountdownTick(
    private val fragment: MainFragment,
    private val task: java.util.TimerTask
) : Runnable {
    override fun run() {
        fragment.run {
            binding.tvStartDouble.visibility = View.GONE
            doubleGoldLayout.visibility = View.VISIBLE
            val current = stormProgress
            if (current > 0) {
                stormProgress--
                var minute = (stormProgress / 60).toString() + ""
                var second = (stormProgress % 60).toString() + ""
                if (minute.length == 1) {
                    minute = "0$minute"
                }
                if (second.length == 1) {
                    second = "0$second"
                }
                val finished = "$minute:$second"
                startDoubleText?.text = finished
                if (startDoubleText?.visibility != View.VISIBLE) {
                    startDoubleText?.visibility = View.VISIBLE
                }
            } else {
                binding.tvStartDouble.visibility = View.VISIBLE
                doubleGoldLayout.visibility = View.VISIBLE
                startDoubleText?.text = ""
                // The cached user info is changed and then saved back, so the zeroed
                // startDoublePoint persists.
                UserCache.getUserInfo(AppContextHolder.instance).startDoublePoint =
                    0
                UserCache.saveUserInfo(
                    AppContextHolder.instance,
                    UserCache.getUserInfo(AppContextHolder.instance)
                )
                refreshTimer?.cancel()
                task.cancel()
            }
            Unit
        }

    }
}
