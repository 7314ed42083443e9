/*
 * When the reward dialog closes, reloads the clock-in data on the health screen.
 */
package app.teltarix.handlers

import com.jallenia.teltarix.ui.activity.HealthClockInActivity

class RedPacketDialogCloseLambda(
    private val activity: HealthClockInActivity,
) : () -> Unit {
    override fun invoke() {
        activity.loadClockInData()
    }
}
