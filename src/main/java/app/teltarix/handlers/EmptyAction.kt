/*
 * A shared no-op for callers that need a () -> Unit but have nothing to run.
 */
package app.teltarix.handlers

object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
