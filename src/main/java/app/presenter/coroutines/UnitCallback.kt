/*
 * A shared no-argument callback that does nothing when invoked.
 */
package app.presenter.coroutines

object UnitCallback : () -> Unit {
    override fun invoke() = Unit
}
