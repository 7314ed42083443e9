/*
 * Reports any failure by showing a fixed unstable-network toast, ignoring the throwable.
 */
package app.presenter.coroutines

import app.util.ToastUtil

suspend fun BarrierErrorHandler(throwable: Throwable) {
    ToastUtil.toast("当前网络不稳定，请重新操作")
}
