/*
 * Provides one shared do-nothing () -> Unit for callers that need an action.
 */
package app.dialog

/**
 * 占位操作：点击时不执行任何逻辑，用于需要传入 action 但暂不需要处理的场景
 */
class NoOpAction : () -> Unit {
    companion object {
        // 单例，避免重复创建
        val instance: NoOpAction = NoOpAction()
    }

    override fun invoke() = Unit
}
