/*
 * Routes clicks by type code to one of six actions on an untyped target. They are a conditional
 * double sign-in on the gold screen, two static handleClick delegations, switching the main screen
 * to tab 2, closing the ad web view and dismissing a certification dialog.
 */
package app.teltarix.handlers

import android.view.View
import com.jallenia.teltarix.dialog.CertificationDialog
import com.jallenia.teltarix.ui.activity.MyGoldActivity
import com.jallenia.teltarix.ui.activity.MyGoldActivity.DoubleSignRefresh
import com.jallenia.teltarix.ui.main.MainActivity
import com.ralterix.android.ad.activity.AdWebViewActivity
import com.ralterix.android.tools.loan.LoanResultLibActivity
import com.ralterix.android.tools.widget.generation.PasswordGenerationActivity

// Shared click listener; `type` selects the action and the expected kind of `target`.
class SwitchClickListener(
    private val type: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val activity = target as MyGoldActivity
                // The double sign is requested only while doubleSigned is 0, with
                // DoubleSignRefresh(activity) passed along. earnGold must not be null by then, or
                // !! throws.
                if (activity.earnGold!!.doubleSigned == 0) {
                    activity.presenter.doubleSign(
                        activity,
                        activity.earnGold!!.doubleSignedSecret,
                        DoubleSignRefresh(activity),
                        true
                    )
                }
            }
            1 -> LoanResultLibActivity.handleClick(target as LoanResultLibActivity, view)
            // Here the target is a View rather than an activity, and it is passed along with the
            // clicked view.
            2 -> PasswordGenerationActivity.handleClick(target as View, view)
            3 -> (target as MainActivity).selectTab(2)
            4 -> (target as AdWebViewActivity).finish()
            else -> (target as CertificationDialog).dismiss()
        }
    }
}
