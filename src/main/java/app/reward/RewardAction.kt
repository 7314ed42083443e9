package app.reward

import android.app.Dialog

/** Kind 1: the reward video has been watched; the reward dialog closes and the reward is taken. */
class RewardAction(private val kind: Int, private val onReward: () -> Unit, private val dialog: Dialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        onReward()
    }
}
