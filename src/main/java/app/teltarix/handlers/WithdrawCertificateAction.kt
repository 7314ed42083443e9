/*
 * Runs one of four withdraw-related actions by index on an untyped target. Index 0 shows the
 * certification dialog, 1 clears a pending reward flag, 2 returns a connection's peer
 * certificates, and any other index calls target as a Boolean callback with false.
 */
package app.teltarix.handlers

import okhttp3.internal.connection.RealConnection
import com.csch.moneywalk.R
import com.jallenia.teltarix.dialog.CertificationDialog
import com.jallenia.teltarix.ui.activity.WithDrawActivity
import com.jallenia.teltarix.ui.fragment.IdiomFragment
import java.security.cert.X509Certificate

class WithdrawCertificateAction(val index: Int, val target: Any) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> (target as WithDrawActivity).let { activity ->
                CertificationDialog(activity, R.layout.dialog_certification_layout).apply {
                    amountProvider = AmountAction(activity)
                    channelProvider = ChannelAction()
                    dismissCallback = NavigationAction(1, activity)
                    // The provider reads WithDrawActivity's withdrawMode through PhoneLoginAction
                    // index 2; a value that is neither Int nor null throws ClassCastException.
                    withdrawModeProvider = { PhoneLoginAction(activity, 2)() as Int? }
                }.show(activity.supportFragmentManager, "certification")
            }
            1 -> (target as IdiomFragment).let { fragment ->
                fragment.isRewardPending = false
            }
            // Returns the peer certificate chain as X509Certificate objects; !! throws
            // NullPointerException when the connection has no handshake.
            2 -> return (target as RealConnection).handshake()!!.peerCertificates.map { it as X509Certificate }
            else -> (target as Function1<Boolean, Any?>).invoke(false)
        }
        return Unit
    }
}
