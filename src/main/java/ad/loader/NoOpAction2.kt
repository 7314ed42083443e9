/*
 * A shared () -> Unit for callers that need an action doing nothing.
 */
package ad.loader

/**
 * 无操作空实现单例
 */
internal object NoOpAction2 : () -> Unit {
    override fun invoke() {
        // 空方法，不做任何处理
    }
}
