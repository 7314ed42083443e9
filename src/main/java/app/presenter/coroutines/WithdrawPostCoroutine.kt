/*
 * Switches to the main dispatcher and shows a fixed request-error toast, ignoring the throwable.
 */
package app.presenter.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.ToastUtil

/**
 * 提现请求异常
 */
class WithdrawPostCoroutine {

    suspend fun handle(throwable: Throwable) = withContext(Dispatchers.Main) {
        ToastUtil.show("请求错误，请检查网络")
    }
}
