package app.teltarix.handlers

import com.jallenia.teltarix.ui.activity.WithDrawActivity

/**
 * The certification dialog's amount: kind 0 gives the amount selected on the withdraw screen,
 * null while the list is not loaded.
 */
class AmountAction(private val kind: Int, private val target: Any) : () -> String? {
    override fun invoke(): String? {
        val activity = target as WithDrawActivity
        return activity.presenter.amountList.value?.get(activity.selectedOptionIndex)
    }
}
