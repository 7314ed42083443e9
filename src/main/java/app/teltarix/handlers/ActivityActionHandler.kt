package app.teltarix.handlers

import androidx.fragment.app.FragmentActivity
import com.jallenia.teltarix.ui.activity.GuaGuaActivity
import com.jallenia.teltarix.ui.activity.WithDrawActivity
import com.ralterix.android.ad.activity.LocalInsertAdActivity

/**
 * No-argument callbacks bound to an activity. Kind 1 returns the amount currently selected on the
 * withdraw screen, or null when the list is not loaded.
 */
internal class ActivityActionHandler(private val activity: FragmentActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val host = activity
        when (kind) {
            0 -> {
                val activity = host as GuaGuaActivity
                activity.loadData(true)
                return Unit
            }
            1 -> {
                val activity = host as WithDrawActivity
                // Returns null only when the list's value is null. selectedIndex is not
                // range-checked here.
                return activity.presenter.amountList.value?.get(activity.selectedOptionIndex)
            }
            else -> {
                (host as LocalInsertAdActivity).finish()
                return Unit
            }
        }
    }
}
