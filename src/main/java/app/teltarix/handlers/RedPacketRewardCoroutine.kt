/*
 * Shows the reward dialog for a red packet response, passing whether doubling is allowed
 * (accessDoublePoint equal to 1), the point amounts, the money as a Float, and the confirm and
 * close actions.
 */
package app.teltarix.handlers

import com.jallenia.base.data.bean.RedPacketCoinData
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.teltarix.ui.activity.HealthClockInActivity
import app.dialog.DialogHelper

class RedPacketRewardCoroutine(
    private val response: BaseResponse<RedPacketCoinData>,
    private val activity: HealthClockInActivity,
) {
    /**
     * It builds a dialog, so it is called on the main thread, as the reward step does.
     */
    fun run() {
        response.data.let { data ->
            DialogHelper.showRewardDialog(
                activity,
                data.accessDoublePoint == 1,
                data.receivePoint,
                data.point,
                data.money.toFloat(),
                0,
                RedPacketDialogConfirmLambda(data, activity),
                RedPacketDialogCloseLambda(activity)
            )
        }
    }
}
