/*
 * Copies a clock-in response into three text views of the health screen; it touches views, so it
 * is run on the main thread, as the load step does.
 */
package app.teltarix.handlers

import com.jallenia.base.data.bean.HealthClockInBean
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.teltarix.ui.activity.HealthClockInActivity

class HealthClockInBindCoroutine(
    private val response: BaseResponse<HealthClockInBean>,
    private val activity: HealthClockInActivity,
) {
    fun run() {
        response.data.let { bean ->
            activity.promptText.text = bean.prompt
            // Pads the day count to at least three digits: 7 becomes "007", while 1234 stays
            // "1234".
            activity.daysText.text = String.format("%03d", bean.days)
            activity.clockInDaysText.text =
                "已积累打卡${bean.days}天"
        }
    }
}
