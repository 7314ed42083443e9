/*
 * Shared do-nothing callback that AdLoaders uses when onShow is null.
 */
package ad.loader

/**
 * `() -> Unit` 的空实现。
 */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
