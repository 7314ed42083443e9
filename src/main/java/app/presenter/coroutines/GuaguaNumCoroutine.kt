/*
 * Shows a fixed network-unstable toast first, then runs destroyMainAction, always in that order.
 */
package app.presenter.coroutines

import app.util.ToastUtil

/**
 * 出错时提示网络不稳定，随后执行回调。
 */
class GuaguaNumCoroutine(val destroyMainAction: () -> Unit) {

    suspend fun run(error: Throwable) {
        ToastUtil.show("当前网络不稳定，请重新操作")
        destroyMainAction()
    }
}
