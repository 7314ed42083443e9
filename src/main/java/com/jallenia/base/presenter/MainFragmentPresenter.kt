/*
 * Runs the main fragment's actions behind counters. verifyLoginAndRun passes MainLaunchAction to
 * the host BaseActivity's runTask only while loginCheckCount is below 7, and startLevel makes
 * exactly that call. onRandomClick reads a persisted click count: at exactly 4 it delegates to the
 * host, otherwise it launches a request and increments the stored count. receiveReward launches a
 * step exchange request with its own result and failure handlers.
 */
package com.jallenia.base.presenter

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.RandomDataBean
import app.dialog.AppContextHolder
import app.presenter.coroutines.MainLaunchAction
import app.presenter.coroutines.RandomClickCoroutine
import app.presenter.coroutines.GoldClaimTask
import app.presenter.coroutines.StepDataRequest
import app.presenter.coroutines.StepExchangeFailureHandler
import app.presenter.coroutines.StepExchangeResultCollector
import app.presenter.coroutines.ReceiveRewardAction
import app.presenter.coroutines.UnstableNetworkToast
import mvp.IView
import app.util.ToastUtil
import view.MainFragmentView
import java.util.ArrayList

class MainFragmentPresenter(val mainFragmentViewInterface: MainFragmentView) : BasePresenter<IView<*>>() {

    /**
     * This class only reads it; at 7 or more verifyLoginAndRun does nothing, not even a toast.
     */
    var loginCheckCount = 0
    var positionIndex = 0
    val clickData = intArrayOf(5, 6, 5, 6, 5, 6, 5, 6)
    val randomDataList = ArrayList<RandomDataBean>()

    init {
        // Restored from preferences at construction, defaulting to 0 when never stored.
        positionIndex = AppContextHolder.getContext()
            .getSharedPreferences("h5:positionIndex", Context.MODE_PRIVATE)
            .getInt("h5:positionIndex", 0)
    }

    /**
     * 点击次数未达上限时交给宿主执行.
     *
     * @param activity 当前宿主
     * @param onSuccess 回调
     */
    fun verifyLoginAndRun(activity: FragmentActivity?, onSuccess: () -> Unit) {
        if (loginCheckCount < 7) {
            if (activity == null) {
                ToastUtil.show("当前网络不稳定，请重新操作")
                return
            }

            (activity as BaseActivity<*, *>).runTask(
                null,
                MainLaunchAction(this, activity, onSuccess)
            )
        }
    }

    /**
     * The current storm level: after the video its barrier reward is claimed as the barrier bubble's
     * is (the day's barriers give the stage).
     */
    fun startLevel(activity: FragmentActivity?, onSuccess: () -> Unit) = verifyLoginAndRun(activity, onSuccess)

    /**
     * 点击逻辑，累计点击达到4次后改由宿主处理.
     *
     * @param activity 当前宿主
     * @param amount 请求所用的值
     * @param onSuccess 回调
     */
    fun onRandomClick(activity: FragmentActivity?, amount: String, onSuccess: () -> Unit) {
        val randomClickCount = AppContextHolder.getContext()
            .getSharedPreferences("random:clickCount", Context.MODE_PRIVATE)
            .getInt("random:clickCount", 0)

        // Only the exact value 4 takes this branch, and it does not increment the count, so later
        // clicks keep delegating. Example: a stored 3 launches a request and writes 4, and the
        // next click delegates to ReceiveRewardAction.
        if (randomClickCount == 4) {
            if (activity == null) {
                return ToastUtil.show("当前网络不稳定，请重新操作")
            }

            (activity as BaseActivity<*, *>).runFlaggedTask(
                false, ReceiveRewardAction(activity, this, onSuccess, amount)
            )

        } else {
            launch(
                block = RandomClickCoroutine(amount),
                onSuccess = GoldClaimTask(activity, this, onSuccess),
                onError = UnstableNetworkToast()
            )

            // The increment is written regardless of the request's result.
            AppContextHolder.getContext()
                .getSharedPreferences("random:clickCount", Context.MODE_PRIVATE)
                .edit()
                .putInt("random:clickCount", randomClickCount + 1)
                .apply()
        }
    }

    /** The step gold claimed after the reward video of the over-limit exchange dialog. */
    fun receiveReward(type: Int, activity: FragmentActivity) =
        launch(StepDataRequest(type)::invoke, StepExchangeResultCollector(activity, this) {}, StepExchangeFailureHandler())
}

