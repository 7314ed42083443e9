/*
 * Queries the withdrawal result with an empty parameter map and forwards the response data or an
 * error message to the handler on the main dispatcher.
 */
package app.withdraw

import android.text.TextUtils
import app.teltarix.handlers.WithdrawResultHandler
import com.jallenia.base.data.net.getApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.ToastUtil

internal class WithdrawQueryAction(private val callback: WithdrawResultHandler) {
    suspend operator fun invoke() {
        // Exceptions from the request are swallowed here, leaving null for the trailing branch.
        runCatching {
            val map = hashMapOf<String, String>()
            getApi().withdrawQueryResult(map)
        }.getOrNull()?.run {
            if (code == 200) {
                withContext(Dispatchers.Main) {
                    callback.invoke(true,"",data)
                }
            } else {
                // A null or empty msg falls back to fixed text; every failure passes null data.
                if (!TextUtils.isEmpty(msg)) {
                    withContext(Dispatchers.Main) {
                        callback.invoke(false,msg,null)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        callback.invoke(false,"请求错误，未知异常",null)
                    }
                }
            }
        } ?: run {
            // Unlike other outcomes, a failed request only shows a toast and never calls the
            // handler.
            withContext(Dispatchers.Main) {
                ToastUtil.show("请求错误，请检查网络")
            }
        }
    }
}
