package app.presenter.coroutines

import app.util.ToastUtil

/**
 * The spin failed on the way: the network hint shows and onError frees the wheel.
 */
class LuckDrawErrorContinuation(private val onError: () -> Any?) : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
        ToastUtil.show("当前网络不稳定，请重新操作")
        onError()
    }
}
