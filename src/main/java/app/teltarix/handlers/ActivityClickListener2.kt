/*
 * Routes one click to one of eight actions, chosen by an integer kind, and casts the stored target
 * to the type that kind expects. Kinds 0 to 6 each match one screen or dialog helper, and any
 * other value falls to the certification dialog branch. A kind paired with a target of another
 * type fails with a ClassCastException when the click arrives.
 */
package app.teltarix.handlers

import android.view.View
import com.jallenia.teltarix.dialog.CertificationDialog
import com.ralterix.android.tools.calendar.FestivalAndSolarTermActivity
import com.jallenia.teltarix.ui.activity.MyGoldActivity
import com.jallenia.teltarix.ui.activity.PhoneLoginActivity
import com.jallenia.teltarix.ui.main.MainActivity
import com.ralterix.android.tools.loan.LoanRateLibActivity
import com.ralterix.android.tools.redenvelope.RewardDialogUtils
import com.ralterix.android.tools.widget.generation.PasswordGenerationActivity
import android.app.Dialog

class ActivityClickListener2(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            0 -> (target as MyGoldActivity).let { activity ->
        activity.finish()
        }
            // Each click inverts the checkbox's selected flag, so false becomes true and a second
            // click sets it back to false.
            1 -> (target as PhoneLoginActivity).binding.let { binding ->
        binding.checkbox.isSelected = !binding.checkbox.isSelected
        }
            2 -> FestivalAndSolarTermActivity.handleClick(target as FestivalAndSolarTermActivity, view)
            3 -> LoanRateLibActivity.handleClick(target as LoanRateLibActivity, view)
            4 -> RewardDialogUtils.dismissCarvePrizeButton(target as Dialog, view)
            // Unlike kinds 2 and 3, the target here must be a plain View, not the activity, and it
            // is passed on together with the clicked view.
            5 -> PasswordGenerationActivity.handleClick(target as View, view)
            6 -> (target as MainActivity).let { controller ->
        controller.dispatchShakeAction(2)
        }
            else -> (target as CertificationDialog).let { dialog ->
        dialog.dismiss()
        }
        }
    }
}
