/*
 * Runs one of four actions chosen by index on a listener that may be a Dialog, an activity or a
 * fragment, all of which implement View.OnCreateContextMenuListener. Only index 2 returns a value;
 * the other branches return Unit.
 */
package app.teltarix.handlers

import android.app.Dialog
import android.view.View
import com.jallenia.teltarix.ui.activity.PhoneLoginActivity
import com.jallenia.teltarix.ui.activity.WithDrawActivity
import com.jallenia.teltarix.ui.fragment.LuckFragment

class PhoneLoginAction(val listener: View.OnCreateContextMenuListener, val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> (listener as Dialog).dismiss()
            1 -> (listener as PhoneLoginActivity).let { activity ->
                activity.getDataBinding().checkbox.isChecked = true
                // The checkbox is ticked first, so it stays ticked even when the phone or code
                // field is empty and no login request is sent. NavigationAction(0, activity) is
                // passed as the login callback.
                if (activity.etPhone.text.toString().length > 0 && activity.etCode.text.toString().length > 0) {
                    activity.presenter.phoneLogin(
                        activity,
                        activity.etPhone.text.toString(),
                        activity.etCode.text.toString(),
                        NavigationAction(0, activity)
                    )
                }
            }
            // WithdrawCertificateAction reads this value through its withdrawModeProvider and
            // casts it to Int?.
            2 -> (listener as WithDrawActivity).let { withDrawActivity ->
                return withDrawActivity.presenter.withdrawMode
            }
            else -> (listener as LuckFragment).let { fragm ->
                fragm.refreshView()
                fragm.refreshItems()
            }
        }
        return Unit
    }
}
