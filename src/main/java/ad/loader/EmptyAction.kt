package ad.loader

/**
 * 空实现 Action 单例
 */
internal object EmptyAction : () -> Unit {
    /**
     * A stateless singleton, so every caller reuses one instance.
     */
    override fun invoke() {
        // 空实现
    }
}
