/*
 * Loads shake info from the API and sets click listeners on the fragment's timer row and shake
 * layout according to the result. An exception or a null response ends the call quietly. So does a
 * response code other than 200. The listeners are set on the main dispatcher because they touch
 * views.
 */
package app.fragment.tasks

import app.teltarix.handlers.ActivityClickListener2
import app.teltarix.handlers.ClickHandler
import app.teltarix.handlers.NavClickListener
import app.teltarix.handlers.SwitchClickListener
import app.teltarix.handlers.ViewClickDispatcher
import com.jallenia.teltarix.ui.fragment.MainFragment
import com.jallenia.teltarix.ui.main.MainActivity
import com.ralterix.android.tools.network.getApiLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShakeTimesLoader(private val fragment: MainFragment) {

    suspend operator fun invoke() {
        // runCatching turns any thrown failure into null, which returns early.
        val response = runCatching { getApiLib().getShakeInfo(hashMapOf()) }
            .getOrNull() ?: return

        if (response.code == 200) {
            // This runs before the switch to Main, and the cast throws ClassCastException if the
            // host is not MainActivity.
            val activity = fragment.requireActivity() as MainActivity
            withContext(Dispatchers.Main) {
                // Branches are checked in order, so a positive count wins even when videoStatus is
                // also positive. Count 0 with videoStatus 1 takes the second branch, and when both
                // are zero or less the else branch runs.
                when {
                    response.data.count > 0 -> {
                        fragment.binding.rlTimer.setOnClickListener(
                            NavClickListener(activity, 4)
                        )
                        fragment.shakeLayout.setOnClickListener(ActivityClickListener2(6, activity))
                    }

                    response.data.videoStatus > 0 -> {
                        fragment.binding.rlTimer.setOnClickListener(ClickHandler(5, activity))
                        fragment.shakeLayout.setOnClickListener(NavClickListener(activity, 6))
                    }

                    else -> {
                        fragment.binding.rlTimer.setOnClickListener(SwitchClickListener(3, activity))
                        fragment.shakeLayout.setOnClickListener(ViewClickDispatcher(6, activity))
                    }
                }
            }
        }
    }
}
