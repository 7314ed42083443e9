package app.reward

import android.app.Dialog

/** The reward video has been watched; the reward dialog closes and the reward is taken. */
class RewardAction(private val onReward: () -> Unit, private val dialog: Dialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        onReward()
    }
}
