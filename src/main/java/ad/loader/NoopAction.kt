/*
 * Shared no-argument callback that does nothing, for places that need a () -> Unit.
 */
package ad.loader

object NoopAction : () -> Unit {
    override fun invoke() {}
}
