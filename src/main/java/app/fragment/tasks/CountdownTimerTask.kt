/*
 * Timer task that counts down the luck fragment's bean timeSlot by one on each run and shows it as
 * mm:ss. When the slot reaches zero, it swaps in the watch-video icon, cancels the timer and
 * refreshes the fragment. It stops early if the fragment has no context.
 */
package app.fragment.tasks

import android.widget.TextView
import com.csch.moneywalk.R
import com.jallenia.teltarix.ui.fragment.LuckFragment
import java.util.TimerTask

class CountdownTimerTask(
    private val fragment: LuckFragment,
    private val timeText: TextView,
) : TimerTask() {

    override fun run() {
        val ctx = fragment.context ?: return
        // A missing bean gives 0 here, but then the let block below does nothing.
        val slot = fragment.luckBean?.timeSlot ?: 0

        // Example: slot 125 gives "2" and "5", padded to "02:05".
        var mins = (slot / 60).toString()
        var secs = (slot % 60).toString()
        // pad to two digits
        if (mins.length == 1) mins = "0${mins}"
        if (secs.length == 1) secs = "0${secs}"

        fragment.activity?.runOnUiThread {
            fragment.luckBean?.let { bean ->
                if (slot > 0) {
                    // The decrement comes after formatting, so the text shows the value from
                    // before this tick.
                    bean.timeSlot--
                    timeText.text = "$mins:$secs"
                } else {
                    // Zero or less ends the countdown.
                    val drawable = ctx.resources.getDrawable(R.drawable.icon_luck_watch_video)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    fragment.luckNumText.setCompoundDrawables(drawable, null, null, null)
                    fragment.cancelTimer()
                    fragment.refreshView()
                    fragment.refreshItems()
                }
            }
        }
    }
}
