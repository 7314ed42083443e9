package app.presenter.coroutines

import app.util.ToastUtil

/**
 * The idiom answer could not be sent: onError releases the page's pending flag, then the network
 * hint shows.
 */
class AnswerErrorHandler(private val onError: () -> Any?) : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
        onError()
        ToastUtil.show("当前网络不稳定，请重新操作")
    }
}
