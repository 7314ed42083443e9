package app.presenter.coroutines

/**
 * 文件说明：Presenter 协程辅助类：LuckSignFailureHandler。
 */
class LuckSignFailureHandler : suspend (Throwable) -> Unit {

    /**
     * Used as LuckSignLaunchAction's failure handler, so double-sign errors show nothing.
     */
    override suspend operator fun invoke(error: Throwable) {
        // Exceptions are ignored silently
    }
}
