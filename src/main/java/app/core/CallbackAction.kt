/*
 * Wraps a lambda as a function object whose invoke runs it and returns Unit.
 */
package app.core

class CallbackAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = Unit.also { action() }
}
