/*
 * Requests the clock-in reward and, on success, shows the red packet dialog on the main thread.
 */
package app.teltarix.handlers

import com.jallenia.base.data.net.getApi
import com.jallenia.teltarix.ui.activity.HealthClockInActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

class HealthClockInRewardCoroutine(
    private val activity: HealthClockInActivity,
) {
    suspend fun run() {
        val response = try {
            getApi().getHealthClockInReward(HashMap())
        } catch (e: Throwable) {
            // A thrown error and a non-200 code both end quietly here, unlike the load step, which
            // toasts the message.
            return
        }
        if (response.code != 200) {
            return
        }

        withContext(Dispatchers.Main) {
            RedPacketRewardCoroutine(response, activity).run()
        }
    }
}
