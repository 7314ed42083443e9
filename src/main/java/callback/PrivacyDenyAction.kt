package callback

import privacy.PrivacyListener

/** The privacy dialog of the start-up chain was refused; the chain goes on without it. */
class PrivacyDenyAction(private val callback: PrivacyListener) : () -> Unit {
    override fun invoke() {
        callback.next()
    }
}
