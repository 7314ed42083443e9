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
            activity.tv_tips.text = bean.prompt
            // Days are zero-padded to three digits, so 7 shows as "007" and 1234 stays "1234".
            activity.tv_current.text = String.format("%03d", bean.days)
            activity.tv_clock_in_days.text =
                "已积累打卡${bean.days}天"
        }
    }
}
