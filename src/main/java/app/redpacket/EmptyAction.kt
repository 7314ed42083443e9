/*
 * Zero-argument callback that does nothing, for slots needing a function.
 */
package app.redpacket

object EmptyAction : Function0<Unit> {

    override operator fun invoke() = Unit
}
