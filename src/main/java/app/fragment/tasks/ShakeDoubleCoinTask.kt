/*
 * Requests doubled coins for a shake reward using the given secret. On a 200 response it shows a
 * reward dialog on the main thread; any other code shows the server message as a toast. If the
 * request throws, runCatching holds the error and run returns without any UI. The dialog's OK and
 * cancel callbacks both pass the response's receivePoint, point and money to the shared
 * LibProjectListener and clear the fragment's isShaking flag. OK also reloads the shake info
 * first.
 */
package app.fragment.tasks

import app.dialog.DialogHelper
import com.jallenia.teltarix.ui.fragment.ShakeFragment
import com.didichuxing.doraemonkit.util.ToastUtils
import com.ralterix.android.tools.common.LibProjectListener
import com.ralterix.android.tools.network.BaseResponse
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.network.model.RedPacketCoinData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 双倍金币任务
 */
class ShakeDoubleCoinTask(
    private val doublePointSecret: String,
    private val shakeFragment: ShakeFragment
) {
    suspend fun run() {
        // Any throwable from the call becomes a failed Result here and does not propagate to the
        // caller.
        val result = kotlin.runCatching {
            getApiLib().getDoubleCoin(
                map = HashMap<String, String>().apply {
                    put("doublePointSecret", doublePointSecret)
                }
            )
        }

        val response = result.getOrNull() ?: return
        if (response.code == 200) {
            // The dialog needs the activity's main thread, so handling switches to
            // Dispatchers.Main; run itself may be on another dispatcher.
            withContext(Dispatchers.Main) {
                DoubleCoinResultTask(shakeFragment, response).run()
            }
        } else {
            // Non-200 codes only toast msg and leave isShaking unchanged.
            ToastUtils.showShort(response.msg)
        }
    }

    // 内部类：处理双倍金币结果
    private class DoubleCoinResultTask(
        private val fragment: ShakeFragment,
        private val response: BaseResponse<RedPacketCoinData>
    ) {
        fun run() {
            DialogHelper.showRewardSuccessDialog(
                fragment.requireActivity(),
                fragment,
                response.data.receivePoint.toString(),
                response.data.point.toString(),
                response.data.money.toString(),
                onOk = DoubleCoinSuccessAction(fragment, response),
                onCancel = DoubleCoinFinishAction(fragment, response)
            )
        }

        private class DoubleCoinSuccessAction(
            private val fragment: ShakeFragment,
            private val response: BaseResponse<RedPacketCoinData>
        ) : () -> Unit {
            override fun invoke() {
                // The shake info reloads before the gold update, and isShaking is cleared last.
                fragment.initShakeInfo()
                LibProjectListener.listener?.updateUserGold(
                    response.data.receivePoint.toString(),
                    response.data.point.toString(),
                    response.data.money.toString()
                )
                fragment.isShaking = false
            }
        }

        private class DoubleCoinFinishAction(
            private val fragment: ShakeFragment,
            private val response: BaseResponse<RedPacketCoinData>
        ) : () -> Unit {
            override fun invoke() {
                fragment.isShaking = false
                LibProjectListener.listener?.updateUserGold(
                    response.data.receivePoint.toString(),
                    response.data.point.toString(),
                    response.data.money.toString()
                )
            }
        }
    }
}
