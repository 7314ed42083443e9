/*
 * Fetches the available withdrawal methods with an empty parameter map and reports the outcome to
 * the callback on the main dispatcher.
 */
package app.withdraw

import android.text.TextUtils
import app.teltarix.handlers.WithdrawResultCallback
import com.jallenia.base.data.net.getApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WithdrawMethodAction(private val callback: WithdrawResultCallback) {
    suspend operator fun invoke() {
        // A thrown request is caught and becomes null, so it reaches the trailing branch that
        // reports a network error.
        runCatching {
            val map = hashMapOf<String, String>()
            getApi().getWithdrawMethod(map)
        }.getOrNull()?.run {
            if (code == 200) {
                // Only the withdrawMethod part of the response data reaches the callback on
                // success.
                val data = data.withdrawMethod
                withContext(Dispatchers.Main) {
                    callback.invoke(true,"",data)
                }
            } else {
                // Prefers the server message; TextUtils treats a null or zero-length msg as empty,
                // which selects the fixed fallback text.
                if (!TextUtils.isEmpty(msg)) {
                    withContext(Dispatchers.Main) {
                        callback.invoke(false,msg,3)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        callback.invoke(false,"请求错误，未知异常",3)
                    }
                }
            }
        } ?: run {
            withContext(Dispatchers.Main) {
                callback.invoke(false,"请求错误，请检查网络",3)
            }
        }
    }
}
