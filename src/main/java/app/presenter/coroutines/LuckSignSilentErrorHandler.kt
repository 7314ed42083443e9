/*
 * Error callback that accepts any Throwable and does nothing with it.
 */
package app.presenter.coroutines

/**
 * 出错时静默忽略。
 */
class LuckSignSilentErrorHandler : suspend (Throwable) -> Unit {
    override suspend operator fun invoke(error: Throwable) {
        // 静默忽略错误。
    }
}
