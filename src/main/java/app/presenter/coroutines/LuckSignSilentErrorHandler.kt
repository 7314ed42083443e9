package app.presenter.coroutines

/**
 * 文件说明：Presenter 协程辅助类：LuckSignSilentErrorHandler。
 */
class LuckSignSilentErrorHandler : suspend (Throwable) -> Unit {
    /**
     * The error is dropped with no toast and no rethrow.
     */
    override suspend operator fun invoke(error: Throwable) {
        // 静默忽略错误。
    }
}
