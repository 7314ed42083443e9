/*
 * Shared no-op callback for places that require a () -> Unit.
 */
package app.dialog

object UnitAction : () -> Unit {
    override fun invoke() {
    }
}
