package ad.loader

/**
 * `(Ad) -> Unit` 的空实现。
 */
object NoOpAdConsumer : (Ad) -> Unit {
    /**
     * Discards the ad; as a singleton it avoids creating a new empty lambda each time.
     */
    override fun invoke(it: Ad) {}
}
