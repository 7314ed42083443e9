/*
 * Shows a fixed network-unstable toast; the throwable is not read.
 */
package app.presenter.coroutines

import app.util.ToastUtil

/**
 * 网络错误提示
 */
class NetworkUnstableToast {
    suspend fun handle(throwable: Throwable) {
        ToastUtil.show("当前网络不稳定，请重新操作")
    }
}
