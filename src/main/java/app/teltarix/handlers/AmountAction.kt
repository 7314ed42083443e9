package app.teltarix.handlers

import com.jallenia.teltarix.ui.activity.WithDrawActivity

/**
 * The certification dialog's amount: the amount selected on the withdraw screen, null while the
 * list is not loaded.
 */
class AmountAction(private val activity: WithDrawActivity) : () -> String? {
    override fun invoke(): String? {
        return activity.presenter.amountList.value?.get(activity.selectedOptionIndex)
    }
}
