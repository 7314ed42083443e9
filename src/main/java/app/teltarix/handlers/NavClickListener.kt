/*
 * Routes a click to one screen action picked by index, casting the activity to the subclass that
 * action needs; a wrong pairing throws ClassCastException.
 */
package app.teltarix.handlers

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.jallenia.teltarix.ui.activity.SportRecordActivity
import com.jallenia.teltarix.ui.main.MainActivity
import com.ralterix.android.tools.calendar.FestivalAndSolarTermActivity
import com.ralterix.android.tools.currency.CurrencyLibActivity
import com.ralterix.android.tools.loan.LoanLibActivity

class NavClickListener(val activity: AppCompatActivity, val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Indices 1 to 3 pass the clicked view on to static handlers, and any index outside 0 to 3
        // calls MainActivity.dispatchShakeAction with argument 1.
        when (index) {
            0 -> (activity as SportRecordActivity).finish()
            1 -> FestivalAndSolarTermActivity.onSolarTermClick(activity as FestivalAndSolarTermActivity, v)
            2 -> CurrencyLibActivity.onCurrencyClick(activity as CurrencyLibActivity, v)
            3 -> LoanLibActivity.onResetClick(activity as LoanLibActivity, v)
            else -> (activity as MainActivity).dispatchShakeAction(1)
        }
    }
}
