package action

import com.ralterix.android.ad.repository.localcache.AdLocalCache
import privacy.PrivacyListener

/** The privacy dialog of the start-up chain was agreed to; the consent is kept and the chain goes on. */
class PrivacyAgreeAction(private val callback: PrivacyListener) : () -> Unit {
    override fun invoke() {
        AdLocalCache.setPrivacyAgree(true)
        callback.next()
    }
}
