package app.teltarix.handlers

import android.view.View
import com.jallenia.teltarix.ui.activity.GuaGuaActivity
import java.util.Locale
import java.util.Timer

/**
 * Redraws GuaGuaActivity from its result: the remaining count, the countdown to the next card,
 * and a new card when none is counting down. It is posted on load and on every timer tick.
 */
class GuaGuaRefreshRunnable(private val activity: GuaGuaActivity) : Runnable {
    override fun run() {
        val result = activity.result ?: return
        activity.tvNum?.text = result.remainNumber.toString()
        if (result.timeSlot > 0) {
            activity.rlCountDown?.visibility = View.VISIBLE
            val slot = result.timeSlot
            activity.tvCountDown?.text =
                String.format(Locale.CHINA, "%02d:%02d:%02d", slot / 3600, slot % 3600 / 60, slot % 60)
            // One timer per countdown: its task posts this runnable again every second.
            if (activity.countdownTimer == null) {
                val task = GuaGuaTimerTask(activity)
                val timer = Timer()
                timer.schedule(task, 1000L, 1000L)
                activity.countdownTimer = timer
                activity.countdownTask = task
            }
        } else {
            activity.rlCountDown?.visibility = View.GONE
            // A card that pays out shows three fish; one that doesn't shows none.
            activity.resetTiles(if (result.receivePoint > 0) 3 else 0)
        }
    }
}
