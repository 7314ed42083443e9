/*
 * Reusable (Int) -> Unit callback that ignores the code and does nothing.
 */
package ad.loader

object IgnoreIntAction : (Int) -> Unit {
    override fun invoke(code: Int) {}
}
