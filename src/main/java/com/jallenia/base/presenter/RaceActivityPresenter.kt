/*
 * Runs the step-race requests: enrolment details, earn-gold info, joining and claiming a reached
 * target. Joining hands the whole Result to RaceJoinSuccessHandler. A claim saves the new gold to
 * the cached user and shows the shared reward dialog from RewardDialogs. Thrown exceptions from
 * every request go to RaceJoinErrorHandler.
 */
package com.jallenia.base.presenter

import android.app.Activity
import app.dialog.DialogHelper
import app.presenter.coroutines.RaceJoinErrorHandler
import app.presenter.coroutines.RaceJoinSuccessHandler
import app.session.UserCache
import app.util.ToastUtil
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.bean.RaceBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.base.base.BaseActivity
import mvp.IView

/**
 * Step race: enrolment state, joining, claiming the reward of a reached target.
 */
class RaceActivityPresenter : BasePresenter<IView<*>>() {

    // 竞赛报名情况 {stepNumber}
    fun getRaceDetail(activity: Activity?, map: HashMap<String, Int>, onResult: (RaceBean?) -> Unit) {
        launch(
            block = { execute { getApi().getRaceDetail(map) } },
            onSuccess = { result ->
                when (result) {
                    is Result.Success -> onResult(result.data)
                    is Result.Failure -> ToastUtil.showToast(result.errorMsg)
                    else -> {}
                }
            },
            onError = { RaceJoinErrorHandler(it) }
        )
    }

    fun getEarnGold(activity: Activity?, onSuccess: (EarnGoldBean) -> Unit) {
        // Only a Success reaches onSuccess; a server refusal is dropped without a toast.
        launch(
            block = { execute { getApi().getEarnGoldInfo(HashMap<String, String>()) } },
            onSuccess = { result -> if (result is Result.Success) onSuccess(result.data) },
            onError = { RaceJoinErrorHandler(it) }
        )
    }

    // 报名竞赛 {stepNumber}；成功后弹出报名成功弹窗
    fun startRace(activity: Activity?, params: HashMap<String, Int>, onDone: () -> Any?) {
        // Success and Failure both go to RaceJoinSuccessHandler, together with this presenter and
        // a wrapper around onDone. No toast is shown here.
        launch(
            block = { execute { getApi().joinRace(params) } },
            onSuccess = { RaceJoinSuccessHandler(activity, this) { onDone() }.handle(it) },
            onError = { RaceJoinErrorHandler(it) }
        )
    }

    /**
     * Forwards unchanged to startRace.
     */
    fun submitRace(activity: Activity?, params: HashMap<String, Int>, onDone: () -> Any?) =
        startRace(activity, params, onDone)

    // 达标领奖 {stepData, targetStepNumber}
    fun fetchRaceData(activity: Activity?, params: HashMap<String, String>, onDone: () -> Any?) {
        launch(
            block = { execute { getApi().receiveRacePoint(params) } },
            onSuccess = { result ->
                when (result) {
                    is Result.Success -> {
                        val data = result.data
                        // This is the package-level saveGold, so the cached gold is updated even
                        // when activity is null and no dialog appears.
                        saveGold(data)
                        if (activity != null) {
                            showRewardDialog(activity, data.doublePointSecret, data.accessDoublePoint == 1,
                                data.receivePoint, data.point, data.money)
                        }
                        // onDone runs as soon as the dialog is shown, not when it closes, and
                        // before any doubled reward is redeemed.
                        onDone()
                    }
                    is Result.Failure -> ToastUtil.showToast(result.errorMsg)
                    else -> {}
                }
            },
            onError = { RaceJoinErrorHandler(it) }
        )
    }

    /**
     * Forwards unchanged to fetchRaceData.
     */
    fun requestRace(activity: Activity?, params: HashMap<String, String>, onDone: () -> Any?) =
        fetchRaceData(activity, params, onDone)
}
