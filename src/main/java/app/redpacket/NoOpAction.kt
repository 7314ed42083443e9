/*
 * A shared no-argument callback whose invoke does nothing.
 */
package app.redpacket

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
