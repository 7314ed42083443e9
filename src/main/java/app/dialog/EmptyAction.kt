/*
 * Shared no-op function object for places that require a () -> Unit callback.
 */
package app.dialog

/**
 * 空Lambda函数作为Action使用
 */
object EmptyAction : () -> Unit {
    override fun invoke() {}
}
