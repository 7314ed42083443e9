/*
 * Runs the early-rise/early-sleep clock-in requests: it loads the state, checks whether to prompt
 * for reminders and claims the reward. A claim saves the new gold totals to the cached user and
 * shows the reward dialog. When a double is offered, OK leads to the double redemption, and onDone
 * waits for whichever dialog or refusal ends the flow. A thrown exception from any request ends in
 * the same network toast.
 */
package com.jallenia.base.presenter

import android.app.Activity
import app.dialog.DialogHelper
import app.session.UserCache
import app.util.ToastUtil
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.ClockInInfoBean
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.teltarix.App
import mvp.IView

/**
 * Early-rise / early-sleep clock-in: its state, the notification prompt and the claim.
 */
class ClockInActivityPresenter : BasePresenter<IView<*>>() {

    /**
     * All four requests share this handler, so a timeout, a parse error and a lost connection all
     * show the same unstable-network toast.
     */
    private val networkError: suspend (Throwable) -> Unit = { ToastUtil.showToast("当前网络不稳定，请重新操作") }

    fun clockInInfo(activity: Activity?, onSuccessLambda: (ClockInInfoBean) -> Unit) {
        launch(
            block = { execute { getApi().getClockInInfo(HashMap<String, String>()) } },
            onSuccess = { result ->
                when (result) {
                    is Result.Success -> onSuccessLambda(result.data)
                    is Result.Failure -> ToastUtil.showToast(result.errorMsg)
                    else -> {}
                }
            },
            onError = networkError
        )
    }

    // 是否提示开启打卡提醒（1 提示）
    fun isOpenNotificationAlert(activity: Activity?, onSuccessLambda: (Int) -> Unit) {
        // Unlike clockInInfo and the claim, a Failure here is dropped without a toast.
        launch(
            block = { execute { getApi().isOpenNotificationAlert(HashMap<String, String>()) } },
            onSuccess = { result -> if (result is Result.Success) onSuccessLambda(result.data) },
            onError = networkError
        )
    }

    // 领取打卡奖励，奖励弹窗关闭后 onDone 刷新页面
    fun receiveClockInPoint(activity: Activity, onDone: () -> Unit) {
        launch(
            block = { execute { getApi().receiveClockInPoint(HashMap<String, String>()) } },
            onSuccess = { result ->
                when (result) {
                    is Result.Success -> showReward(activity, result.data, onDone)
                    is Result.Failure -> ToastUtil.showToast(result.errorMsg)
                    else -> {}
                }
            },
            onError = networkError
        )
    }

    private fun showReward(activity: Activity, data: GetGoldBean, onDone: () -> Unit) {
        // Saving first makes the cached point and money match the server before the dialog
        // appears.
        saveGold(data)
        val secret = data.doublePointSecret
        // Both conditions must hold: accessDoublePoint 1 with an empty secret shows the plain
        // dialog, and its OK just calls onDone.
        val canDouble = data.accessDoublePoint == 1 && secret.isNotEmpty()
        DialogHelper.showRewardDialog(activity, canDouble, data.receivePoint, data.point, data.money,
            onOK = {
                if (canDouble) {
                    val double = { receiveDoublePoint(activity, secret, onDone) }
                    // In a BaseActivity the double request is handed to showRewardVideo rather
                    // than run here. In any other Activity it runs at once.
                    if (activity is BaseActivity<*, *>) activity.showRewardVideo(null, double) else double()
                } else {
                    onDone()
                }
            },
            onCancel = onDone
        )
    }

    private fun receiveDoublePoint(activity: Activity, secret: String, onDone: () -> Unit) {
        launch(
            block = { execute { getApi().receiveDoublePoint(hashMapOf("doublePointSecret" to secret)) } },
            onSuccess = { result ->
                if (result is Result.Success) {
                    saveGold(result.data)
                    // Passing false means a redeemed double is shown without a further offer. Both
                    // of its buttons and a server refusal end in onDone.
                    DialogHelper.showRewardDialog(activity, false, result.data.receivePoint, result.data.point,
                        result.data.money, onOK = { onDone() }, onCancel = onDone)
                } else if (result is Result.Failure) {
                    ToastUtil.showToast(result.errorMsg)
                    onDone()
                }
            },
            onError = networkError
        )
    }

    /**
     * Replaces only point and money in the cached UserBean and writes it back, so the token and
     * the other fields stay as they were. Inside this class this private member is called, not the
     * package-level saveGold.
     */
    private fun saveGold(data: GetGoldBean) {
        val user = UserCache.getUserInfo(App.appContext)
        user.point = data.point
        user.money = data.money
        UserCache.saveUserInfo(App.appContext, user)
    }
}
