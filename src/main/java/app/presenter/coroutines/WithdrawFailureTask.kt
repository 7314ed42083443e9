/*
 * Shows a withdraw failure as a toast: the failure's message when it has one, otherwise a generic
 * unknown-error message.
 */
package app.presenter.coroutines

import android.text.TextUtils
import app.util.ToastUtil
import com.jallenia.base.data.bean.WithdrawMoney
import com.jallenia.base.data.net.Result
import kotlinx.coroutines.CoroutineScope

class WithdrawFailureTask(private val result: Result<WithdrawMoney>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // 同步 ui
        val rspMsg = (result as? Result.Failure)?.errorMsg.orEmpty()
        if (TextUtils.isEmpty(rspMsg).not()) {
            // 给出错误提示
            ToastUtil.showToast(rspMsg)
        } else {
            // 给出错误提示
            ToastUtil.showToast("请求错误，未知异常")
        }
    }
}
