/*
 * Confirm action for the reward dialog: when doubling is allowed, it claims the double coins on an
 * IO coroutine, then dismisses the dialog in every case.
 */
package app.teltarix.handlers

import android.app.Dialog
import com.jallenia.base.data.bean.RedPacketCoinData
import com.jallenia.teltarix.ui.activity.HealthClockInActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RedPacketDialogConfirmLambda(
    private val data: RedPacketCoinData,
    private val activity: HealthClockInActivity,
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        if (data.accessDoublePoint == 1) {
            // Only the secret is taken into the launched coroutine, read before the launch.
            val doublePointSecret = data.doublePointSecret
            activity.launch(Dispatchers.IO) {
                DoubleCoinCoroutine(doublePointSecret, activity).receiveDoubleCoin()
            }
        }
        // Dismissal does not wait for the claim, which keeps running in the launched coroutine.
        dialog.dismiss()
    }
}
