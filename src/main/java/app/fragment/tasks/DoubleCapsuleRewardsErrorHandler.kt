/*
 * Suspending error handler that takes a throwable and ignores it.
 */
package app.fragment.tasks

/**
 * 空任务，出错时不做处理
 */
class DoubleCapsuleRewardsErrorHandler {
    suspend fun run(throwable: Throwable) {
        // 空实现
    }
}
