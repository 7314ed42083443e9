/*
 * Claims doubled points by sending code as the doublePointSecret parameter of receiveDoublePoint.
 * For a response code of 200, it switches to the main dispatcher and lets ReceiveGoldCoroutine
 * show the reward dialog; any other code shows the server's msg as a toast. The dialog's OK action
 * only dismisses it, while its cancel action reloads the activity's clock-in data.
 */
package app.teltarix.handlers

import android.app.Dialog
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.base.data.net.getApi
import com.jallenia.teltarix.ui.activity.HealthClockInActivity
import com.didichuxing.doraemonkit.util.ToastUtils
import app.dialog.DialogHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

class DoubleCoinCoroutine(
    private val code: String,
    private val activity: HealthClockInActivity) {
    /**
     * 获取双倍积分
     */
    suspend fun receiveDoubleCoin() {
        val params: HashMap<String, String> = HashMap()
        params["doublePointSecret"] = code
        // An exception from the request ends the call with a message and no dialog; a cancellation
        // is passed on.
        val baseResponse = runCatching {
            getApi().receiveDoublePoint(params)
        }.getOrElse {
            // runCatching also catches CancellationException, so it is rethrown here to keep
            // coroutine cancellation working; the return below leaves receiveDoubleCoin itself
            // because getOrElse is inline.
            if (it is CancellationException) throw it
            ToastUtils.showShort("当前网络不稳定，请重新操作")
            return
        }
        // 成功时在主线程弹出奖励弹窗
        if (baseResponse.code == 200) {
            withContext(Dispatchers.Main) {
                ReceiveGoldCoroutine(baseResponse, activity).run()
            }
        } else {
            ToastUtils.showShort(baseResponse.msg)
        }
    }

    class ReceiveGoldCoroutine(
        private val response: BaseResponse<GetGoldBean>,
        private val activity: HealthClockInActivity
    ) {
        fun run() {
            val baseResponse = response
            val data1 = baseResponse.data
            val shareReceivePoint = data1.receivePoint
            val leftPoint = data1.point
            val money = data1.money
            // The dialog gets receivePoint as gold, point as money and money as amountYuan, with
            // canDouble false.
            DialogHelper.showRewardDialog(activity,
                canDouble = false,
                gold = shareReceivePoint,
                money = leftPoint,
                amountYuan = money,
                 onOK =  DismissDialogAction.instance,
                onCancel =  RefreshAction(activity))
        }

        class DismissDialogAction(

        ) : (Dialog) -> Unit {
            override fun invoke(dialog: Dialog) {
                dialog.dismiss()
            }
            companion object {
                /**
                 * The action keeps no state, so one shared instance serves every dialog.
                 */
                val instance = DismissDialogAction()
            }

        }

        class RefreshAction(
             private val activity: HealthClockInActivity
        ) : () -> Unit {
            override fun invoke() {
                activity.loadClockInData()
            }

        }
    }
}
