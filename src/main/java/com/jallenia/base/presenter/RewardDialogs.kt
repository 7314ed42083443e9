/*
 * Provides the presenters' shared reward dialog as BasePresenter extensions, along with its
 * doubled-reward redemption and the helper that writes new gold totals into the cached user.
 */
package com.jallenia.base.presenter

import android.app.Activity
import app.dialog.DialogHelper
import app.presenter.coroutines.RaceJoinErrorHandler
import app.session.UserCache
import app.util.ToastUtil
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

/**
 * The gold reward dialog; when the double is offered, its button plays a reward video and then
 * redeems doubleSecret.
 */
fun BasePresenter<*>.showRewardDialog(
    activity: Activity, doubleSecret: String?, accessDoublePoint: Boolean,
    receivePoint: Int, point: Int, money: Float, doubleGold: Int = 0, preferAlt: Boolean = false
) {
    // accessDoublePoint true with a null or empty secret still shows the plain dialog, and its OK
    // does nothing further here.
    val canDouble = accessDoublePoint && !doubleSecret.isNullOrEmpty()
    DialogHelper.showRewardDialog(activity, canDouble, receivePoint, point, money, doubleGold, onOK = {
        if (canDouble) {
            // canDouble has already ruled out a null secret, so the !! holds.
            val play = { receiveDoublePoint(activity, doubleSecret!!) }
            if (activity is BaseActivity<*, *>) activity.showRewardVideo(null, play) else play()
        }
    }, preferAlt = preferAlt)
}

private fun BasePresenter<*>.receiveDoublePoint(activity: Activity, doubleSecret: String) {
    launch(
        block = { execute { getApi().receiveDoublePoint(hashMapOf("doublePointSecret" to doubleSecret)) } },
        onSuccess = { result ->
            when (result) {
                is Result.Success -> {
                    saveGold(result.data)
                    // false here shows the doubled result without offering another double.
                    DialogHelper.showRewardDialog(activity, false, result.data.receivePoint,
                        result.data.point, result.data.money)
                }
                is Result.Failure -> ToastUtil.showToast(result.errorMsg)
                else -> {}
            }
        },
        onError = { RaceJoinErrorHandler(it) }
    )
}

// 更新本地金币
internal fun saveGold(data: GetGoldBean) {
    // Reads the cached user, overwrites point and money with the server's totals and saves it,
    // leaving the other fields as they were.
    val context = com.jallenia.teltarix.App.appContext
    val user = UserCache.getUserInfo(context)
    user.point = data.point
    user.money = data.money
    UserCache.saveUserInfo(context, user)
}
