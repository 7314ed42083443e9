/*
 * Provides a shared zero-argument callback that does nothing when invoked.
 */
package app.redpacket

object NoOpAction2 : () -> Unit {
    override fun invoke() {
        // 什么都不做
    }
}
