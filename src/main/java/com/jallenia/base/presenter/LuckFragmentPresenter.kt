/*
 * Presents the lucky draw screen. loadLuck shows a loading dialog, then runs LuckLoadCoroutine. It
 * hands the result to TurntableDataTask, which wraps the caller's callback, and hands failures to
 * TurntableErrorTask. showReward forwards all its arguments unchanged to showRewardDialog.
 */
package com.jallenia.base.presenter

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.data.bean.LuckBean
import app.dialog.LoadingDialog
import app.presenter.coroutines.LuckLoadCoroutine
import app.presenter.coroutines.TurntableDataTask
import app.presenter.coroutines.TurntableErrorTask
import mvp.IView
import app.util.ToastUtil

class LuckFragmentPresenter : BasePresenter<IView<*>>() {
    /**
     * 加载抽奖数据.
     *
     * @param activity 当前Activity
     * @param callback 数据回调，将结果展示
     */
    fun loadLuck(activity: FragmentActivity?, callback: (LuckBean) -> Unit) {
        // A null activity stops here with a toast, before any dialog is shown or request started.
        if (activity == null) {
            ToastUtil.show("当前网络不稳定，请重新操作")
            return
        }
        LoadingDialog.showLoading(activity, "数据加载中")

        launch(
            block = LuckLoadCoroutine(),
            onSuccess = TurntableDataTask(callback)::invoke,
            onError = TurntableErrorTask()::invoke

        )
    }

    /** The reward of a draw: the gold dialog, doubleGold shown in its place when positive. */
    fun showReward(
        activity: Activity, doubleSecret: String?, accessDoublePoint: Boolean, receivePoint: Int,
        point: Int, money: Float, doubleGold: Int, preferAlt: Boolean
    ) = showRewardDialog(activity, doubleSecret, accessDoublePoint, receivePoint, point, money, doubleGold, preferAlt)
}
