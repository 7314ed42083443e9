package presenterflow

import app.util.ToastUtil

/** Opening double-gold mode failed on the way. */
class UserTaskErrorHandler {
    suspend operator fun invoke(throwable: Throwable) {
        ToastUtil.show("当前网络不稳定，请重新操作")
    }
}
