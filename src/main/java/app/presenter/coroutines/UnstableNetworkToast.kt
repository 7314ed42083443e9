/*
 * Error handler that ignores the throwable and shows an unstable-network toast.
 */
package app.presenter.coroutines

import app.util.ToastUtil

class UnstableNetworkToast : suspend (Throwable) -> Unit {

    override suspend fun invoke(throwable: Throwable) {

        ToastUtil.showToast("当前网络不稳定，请重新操作")
    }
}
