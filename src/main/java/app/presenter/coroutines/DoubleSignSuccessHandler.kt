/*
 * Handles a double-sign reward response: on Success it closes the dialog, copies the returned
 * point and money into the user, and saves that user both in UserCache and as JSON in shared
 * preferences under the same key that StepDataRequest reads back. It then posts an update event
 * over EventBus, marks earnGold as double-signed, and shows a reward dialog whose cancel action
 * opens an interstitial ad. Any non-Success result is ignored.
 */
package app.presenter.coroutines

import android.app.Activity
import android.app.Dialog
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.bean.UpdateUserInformationEvent
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.google.gson.Gson
import app.session.UserCache
import app.dialog.DialogHelper
import app.dialog.AppContextHolder
import app.util.ToastUtil
import org.greenrobot.eventbus.EventBus

/**
 * Handle success response: dismiss dialog, persist user, show reward popup.
 */
class DoubleSignSuccessHandler(
    private val dialog: Dialog,
    private val user: UserBean,
    private val earnGold: EarnGoldBean,
    private val activity: Activity?,
    private val onComplete: (EarnGoldBean) -> Unit
) {
    suspend fun handle(result: Result<GetGoldBean>) {
        if (result is Result.Success) {
            dialog.dismiss()
            user.point = result.data.point
            user.money = result.data.money
            val context = AppContextHolder.getContext()
            UserCache.user = user
            val json = Gson().toJson(user)
            // Mode 0 is the private mode, and apply queues the write without waiting for it.
            val editor = context.getSharedPreferences("user_info_bean_json", 0).edit()
            editor.putString("user_info_bean_json", json)
            editor.apply()
            EventBus.getDefault().post(UpdateUserInformationEvent(true))
            earnGold.apply {
                this.doubleSigned = 1
            }
            // The user, cache and earnGold updates above have already happened when activity is
            // null, so only the reward dialog and onComplete are skipped.
            if (activity == null) {
                ToastUtil.show("当前网络不稳定，请重新操作")
                return
            }
            DialogHelper.showRewardDialog(activity,
                false,
                result.data.receivePoint,
                result.data.point,
                result.data.money,
                onCancel = {

                    if (activity == null) {
                        ToastUtil.show("当前网络不稳定，请重新操作")
                    } else {
                        (activity as BaseActivity<*, *>).showInterstitialAd(false)
                    }
                })
            // onComplete runs as soon as the reward dialog has been requested, not when it is
            // cancelled.
            onComplete(earnGold)
        }
    }
}
