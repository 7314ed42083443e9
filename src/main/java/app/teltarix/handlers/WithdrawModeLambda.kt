package app.teltarix.handlers

import com.jallenia.teltarix.ui.activity.WithDrawActivity

/**
 * The certification dialog's withdraw mode: the payout method the withdraw screen's presenter
 * holds (4 asks for the agreement tick).
 */
class WithdrawModeLambda(private val activity: WithDrawActivity) : () -> Int? {
    override fun invoke(): Int? = activity.presenter.withdrawMode
}
