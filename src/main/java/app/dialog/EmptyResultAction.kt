/*
 * Shared no-op callback for places that require a () -> Unit.
 */
package app.dialog

object EmptyResultAction : () -> Unit {
    override fun invoke() {
    }
}
