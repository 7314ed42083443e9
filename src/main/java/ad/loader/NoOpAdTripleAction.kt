package ad.loader

/**
 * `(Ad, Int, Int) -> Unit` 的空实现。
 */
object NoOpAdTripleAction : (Ad, Int, Int) -> Unit {
    /**
     * Discards all arguments; as a singleton it avoids creating a new empty lambda each time.
     */
    override fun invoke(p1: Ad, p2: Int, p3: Int) {}
}
