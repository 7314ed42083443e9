/*
 * On any throwable, shows a fixed network toast, then reports false to onResult.
 */
package app.presenter.coroutines

import app.util.ToastUtil

class BindWechatErrorHandler(private val onResult: (Boolean) -> Unit) {
    suspend fun handle(throwable: Throwable) {
        ToastUtil.showMessage("当前网络不稳定，请重新操作")
        onResult(false)
    }
}
