package app.presenter.coroutines

/**
 * 幸运页双倍签到请求失败时的回调：不做处理。
 */
class LuckSignFailureHandler : suspend (Throwable) -> Unit {

    /**
     * Used as LuckSignLaunchAction's failure handler, so double-sign errors show nothing.
     */
    override suspend operator fun invoke(error: Throwable) {
        // Exceptions are ignored silently
    }
}
