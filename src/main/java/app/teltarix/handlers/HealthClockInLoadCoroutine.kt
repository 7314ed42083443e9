/*
 * Fetches clock-in info, binds it to the screen on the main thread, then starts the reward request
 * in a separate IO coroutine on the caller's scope.
 */
package app.teltarix.handlers

import com.jallenia.base.data.bean.HealthClockInBean
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.getApi
import com.jallenia.teltarix.ui.activity.HealthClockInActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashMap

class HealthClockInLoadCoroutine(
    private val activity: HealthClockInActivity,
) {
    suspend fun run(scope: CoroutineScope) {
        val response: BaseResponse<HealthClockInBean> = try {
            getApi().getHealthClockInInfo(HashMap())
        } catch (e: Throwable) {
            // Any exception from the request ends the load silently, with no toast and no binding.
            return
        }
        // A code other than 200 shows the server message and stops before both binding and the
        // reward request.
        if (response.code != 200) {
            app.util.ToastUtil.showToast(response.msg)
            return
        }

        withContext(Dispatchers.Main) {
            HealthClockInBindCoroutine(response, activity).run()
        }

        // Launched rather than awaited, so run returns after binding while the reward request
        // continues in the scope.
        scope.launch(Dispatchers.IO) {
            HealthClockInRewardCoroutine(activity).run()
        }
    }
}
