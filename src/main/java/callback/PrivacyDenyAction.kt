package callback

import privacy.PrivacyListener

/** Kind 3: the privacy dialog of the start-up chain was refused; the chain goes on without it. */
class PrivacyDenyAction(private val kind: Int, private val callback: PrivacyListener) : () -> Unit {
    override fun invoke() {
        callback.next()
    }
}
