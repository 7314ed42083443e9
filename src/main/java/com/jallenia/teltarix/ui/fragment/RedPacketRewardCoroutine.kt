/*
 * Requests a red-packet reward from the network API and, on success, shows a reward dialog on the
 * main thread. invoke runs the request inside runCatching. Code 200 hands the response to
 * RewardDialogAction; any other code toasts the server message, and a thrown request clears
 * fragment.isShaking. RewardDialogAction picks one of two dialogs from accessDoublePoint. Its
 * callbacks push the reward figures to LibProjectListener and clear isShaking on the close paths.
 * The double-point confirm path leaves isShaking set and starts ShakeDoubleCoinTask instead.
 */
package com.jallenia.teltarix.ui.fragment

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.view.weight.RunHalfViewGroup
import com.csch.moneywalk.R
import com.didichuxing.doraemonkit.util.ToastUtils
import com.ralterix.android.tools.common.LibProjectListener
import com.ralterix.android.tools.network.BaseResponse
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.network.model.RedPacketCoinData
import com.ralterix.android.tools.redenvelope.CloseCallbackClickListener
import app.dialog.DialogFullScreenShowListener
import app.dialog.DialogHelper
import app.dialog.RewardClickListener
import app.dialog.UiThreadTimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.fragment.tasks.ShakeDoubleCoinTask
import java.util.Timer
import kotlin.jvm.internal.Ref

/**
 * Requests the red-packet reward and shows the reward dialog. A failure or a refusal (e.g. no
 * shakes left) clears fragment.isShaking, so the next shake works.
 */
class RedPacketRewardCoroutine(private val fragment:ShakeFragment) {
    /**
     * Must be called from a coroutine, since it suspends on the request and on the switch to the
     * main dispatcher.
     */
    suspend operator fun invoke() {
        kotlin.runCatching {
            //请求奖励
            getApiLib().getRedPacketReward(hashMapOf())
        }.onSuccess {
            // Only 200 counts as success. For example, a 403 with a message shows that message and
            // frees the shake flag without opening any dialog.
            if (it.code == 200) {
                // Building and showing the dialog touches views, so it must run on the main thread
                // and not on the caller's dispatcher.
                withContext(Dispatchers.Main) {
                    RewardDialogAction(it, fragment)()
                }
            } else {
                ToastUtils.showShort(it.msg)
                fragment.isShaking = false
            }
        }.onFailure {
            // Without this reset, one failed request would leave isShaking true and block every
            // later shake.
            fragment.isShaking = false
        }
    }

    /**
     * Builds and shows the reward dialog for one response and returns the dialog that is already
     * showing.
     */
    class RewardDialogAction(
        private val response: BaseResponse<RedPacketCoinData>,
        private val fragment: ShakeFragment
    ) {
        operator fun invoke(): Dialog {
            //点击出现奖励弹窗
            val haveDoublePoint = (response.data.accessDoublePoint == 1)
            val dialog: Dialog
            // Only an accessDoublePoint of exactly 1 gets the custom double-point dialog. Any
            // other value, such as 0, uses the shared DialogHelper dialog.
            if (haveDoublePoint) {
                val activity: FragmentActivity = fragment.requireActivity()
                val getGold = response.data.receivePoint.toString()
                val currentGold = response.data.point.toString()
                val currentMoney = response.data.money.toString()
                // Refreshes the shake info, reports the new gold totals, then runs
                // ShakeDoubleCoinTask on the IO dispatcher with the response's doublePointSecret.
                // It does not clear isShaking itself.
                val confirmCallback: () -> Unit = {
                    fragment.initShakeInfo()
                    LibProjectListener.listener?.updateUserGold(
                        response.data.receivePoint.toString(),
                        response.data.point.toString(),
                        response.data.money.toString()
                    )
                    val secrect = response.data.doublePointSecret
                    fragment.launch(Dispatchers.IO) {
                        ShakeDoubleCoinTask(
                            secrect,
                            fragment
                        ).run()

                    }
                }
                // The close path clears isShaking, so the user can shake again after declining the
                // double reward.
                val closeCallback: () -> Unit = {
                    fragment.isShaking = false
                    fragment.initShakeInfo()
                    LibProjectListener.listener?.updateUserGold(
                        response.data.receivePoint.toString(),
                        response.data.point.toString(),
                        response.data.money.toString()
                    )
                }
                dialog = Dialog(activity, R.style.ADDialogStyle)
                val view = LayoutInflater.from(activity).inflate(R.layout.dialog_reward_success, null)
                val closeView = view.findViewById<View>(R.id.iv_close)
                val buttonView = view.findViewById<View>(R.id.fl_button)
                closeView.setOnClickListener(CloseCallbackClickListener(1, dialog, closeCallback))
                val adContent = view.findViewById<RunHalfViewGroup>(R.id.fl_ad_content)
                // The ad slot is optional in the layout. The half-screen ad is only requested when
                // the host activity is a BaseActivity.
                if (adContent != null) {
                    adContent.visibility = View.VISIBLE
                    if (activity is BaseActivity<*, *>) {
                        activity.showHalfAd(adContent)
                    }
                }
                buttonView.setOnClickListener(RewardClickListener(activity, confirmCallback, dialog))
                view.findViewById<TextView>(R.id.tv_gift_des).text = getGold
                // Shows points and their money value, so point 1200 and money 0.12 give
                // "1200≈0.12元".
                view.findViewById<TextView>(R.id.tv_my_gold).text = "$currentGold\u2248${currentMoney}\u5143"
                // 计时任务：初始计数为4，每秒执行一次
                val countdown = Ref.IntRef()
                countdown.element = 4
                // The counter is an IntRef so the task can change it between runs. The task also
                // gets the close view and the timer, and this method keeps no handle of its own
                // for cancelling the timer.
                val timer = Timer()
                timer.schedule(UiThreadTimerTask(activity, countdown, closeView, timer), 0L, 1000L)
                dialog.setContentView(view)
                dialog.setOnShowListener(DialogFullScreenShowListener(dialog))
                dialog.setCanceledOnTouchOutside(false)
                // Back presses and outside touches cannot dismiss the dialog. Otherwise it would
                // close without either callback and leave isShaking stuck.
                dialog.setCancelable(false)
                dialog.show()
            } else {
                // Both callbacks clear isShaking and report the gold totals, but only onOk also
                // refreshes the shake info.
                dialog = DialogHelper.showRewardSuccessDialog(
                    fragment.requireActivity(),
                    fragment,
                    response.data.receivePoint.toString(),
                    response.data.point.toString(),
                    response.data.money.toString(),
                    onOk = {
                        fragment.initShakeInfo()
                        fragment.isShaking = false
                        LibProjectListener.listener?.updateUserGold(
                            response.data.receivePoint.toString(),
                            response.data.point.toString(),
                            response.data.money.toString()
                        )
                    },
                    onCancel = {
                        fragment.isShaking = false
                        LibProjectListener.listener?.updateUserGold(
                            response.data.receivePoint.toString(),
                            response.data.point.toString(),
                            response.data.money.toString()
                        )
                    }
                )
            }
            return dialog
        }
    }
}
