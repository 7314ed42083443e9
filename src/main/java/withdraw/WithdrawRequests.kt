package withdraw

import android.text.TextUtils
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.getApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Sends the real-name certification of a pending withdrawal; the callback gets (success, message). */
suspend fun submitCertification(mobile: String, name: String, card: String, withdrawId: String, callback: (Boolean, String) -> Unit) =
    send(callback) {
        getApi().submitCertification(mapOf("mobile" to mobile, "name" to name, "card" to card, "withdrawId" to withdrawId))
    }

/** Sends a withdrawal with the user's real-name data; the callback gets (success, message). */
suspend fun submitWithdrawal(mobile: String, name: String, card: String, amount: String, withdrawMode: Int, callback: (Boolean, String) -> Unit) =
    send(callback) {
        getApi().submitWithdrawal(mapOf("mobile" to mobile, "name" to name, "card" to card, "amount" to amount, "withdrawMode" to withdrawMode))
    }

/** Reports on the main thread, as the withdraw screen's other requests do. */
private suspend fun send(callback: (Boolean, String) -> Unit, request: suspend () -> BaseResponse<*>) {
    val response = runCatching { request() }.getOrNull()
    withContext(Dispatchers.Main) {
        when {
            response == null -> callback(false, "请求错误，请检查网络")
            response.code == 200 -> callback(true, response.msg)
            !TextUtils.isEmpty(response.msg) -> callback(false, response.msg)
            else -> callback(false, "请求错误，未知异常")
        }
    }
}
