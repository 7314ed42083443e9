/*
 * Shows a fixed network-instability toast, whatever the error is.
 */
package app.presenter.coroutines

import app.util.ToastUtil

class GuaguaStartErrorTask {
    suspend operator fun invoke(error: Throwable) {
        ToastUtil.showToast("当前网络不稳定，请重新操作")
    }
}
