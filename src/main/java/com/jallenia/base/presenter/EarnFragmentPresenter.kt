/*
 * Runs the earn screen's network actions through BasePresenter's launch helper, each built from a
 * request block plus success and error handlers. loadEarnGoldInfo fetches gold info and passes it
 * to the view interface given at construction. completeTask and doubleSign submit a task or a
 * double-sign request, either at once or only inside the block given to the hosting BaseActivity's
 * showAdThen. A successful doubleSign writes the new point and money into the cached user, shows a
 * reward dialog, runs the caller's callback and stores a sign timestamp.
 */
package com.jallenia.base.presenter

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.session.UserCache
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import mvp.IBaseView
import app.presenter.coroutines.CompleteTaskRequest
import app.presenter.coroutines.ReceiveTaskFailureHandler
import app.presenter.coroutines.TaskPointReceiveHandler
import app.util.ToastUtil
import app.dialog.AppContextHolder as AppHolder
import app.dialog.DialogHelper
import app.dialog.SpHelper
import view.EarnFragmentViewInterface

class EarnFragmentPresenter(
    earnFragmentViewInterface: EarnFragmentViewInterface
) : BasePresenter<IBaseView<*>>() {

    var earnGoldInfo: EarnGoldBean? = null

    /**
     * Nullable, so loadEarnGoldInfo reaches the view only through a safe call.
     */
    val viewInterface: EarnFragmentViewInterface? = earnFragmentViewInterface

    /**
     * taskType and param go to CompleteTaskRequest, and the activity, this presenter and callback
     * go to TaskPointReceiveHandler; without an ad, a null activity is passed on to that handler
     * rather than stopped here.
     */
    fun completeTask(
        activity: FragmentActivity?,
        taskType: String,
        param: HashMap<String, String> = HashMap(),
        showAd: Boolean = false,
        callback: () -> Unit
    ) {
        // With showAd the request starts only inside the showAdThen block, so it follows the ad
        // step; a null activity gets just a retry toast and no request.
        if (showAd) {
            if (activity == null) {
                ToastUtil.showMessage("当前网络不稳定，请重新操作")
            } else {
                (activity as BaseActivity<*, *>).showAdThen(null) {
                    launch(
                        block = CompleteTaskRequest(taskType, param),
                        onSuccess = TaskPointReceiveHandler(activity, this@EarnFragmentPresenter, callback),
                        onError = ReceiveTaskFailureHandler()
                    )
                }
            }
        } else {
            launch(
                block = CompleteTaskRequest(taskType, param),
                onSuccess = TaskPointReceiveHandler(activity, this, callback),
                onError = ReceiveTaskFailureHandler()
            )
        }
    }

    /**
     * Sends an empty parameter map; only a Result.Success reaches the view, and other results and
     * thrown errors produce no visible effect.
     */
    fun loadEarnGoldInfo() {
        launch(
            block = { execute { getApi().getEarnGoldInfoV2(HashMap<String, String>()) } },
            onSuccess = { result ->
                if (result is Result.Success) {
                    val data = result.data
                    // Appends one blank entry when the size is not six, e.g. five entries become
                    // six, while four become five.
                    if (data.sportsClockInList.size != 6) {
                        data.sportsClockInList.add(EarnGoldBean.SportsClockInList())
                    }
                    viewInterface?.onEarnGoldLoaded(data)
                }
            },
            onError = { }
        )
    }

    /**
     * doubleSecret is sent under the key doublePointSecret; both branches build the same request
     * and handlers and differ only in whether showAdThen wraps them.
     */
    fun doubleSign(
        activity: Activity?,
        doubleSecret: String,
        callback: () -> Unit,
        showAd: Boolean
    ) {
        // Checked first, so a null activity returns before any ad or request starts.
        if (activity == null) {
            ToastUtil.showMessage("当前网络不稳定，请重新操作")
            return
        }
        if (showAd) {
            (activity as BaseActivity<*, *>).showAdThen {
                launch(
                    block = {
                        val map = HashMap<String, String>()
                        map["doublePointSecret"] = doubleSecret
                        execute { getApi().receiveDoubleSignPoint(map) }
                    },
                    onSuccess = { result ->
                        if (result is Result.Success) {
                            // Loads the cached user, overwrites point and money from the response,
                            // then saves it, so the cache holds the server's values before the
                            // dialog appears.
                            val bean: UserBean = UserCache.load(AppHolder.instance)
                            bean.point = result.data.point
                            bean.money = result.data.money
                            UserCache.save(AppHolder.instance, bean)
                            if (activity == null) {
                                ToastUtil.showMessage("当前网络不稳定，请重新操作")
                                return@launch
                            }
                            DialogHelper.showRewardDialog(
                                activity,
                                false,
                                result.data.receivePoint,
                                result.data.point,
                                result.data.money
                            )
                            // The callback runs after the dialog call, and the current epoch
                            // milliseconds are stored under signInfo.
                            callback()
                            SpHelper.put("signInfo", System.currentTimeMillis())
                        }
                        if (result is Result.Failure) {
                            // A Failure result shows the server's errorMsg, while a thrown error
                            // reaches onError and shows a generic retry message.
                            ToastUtil.showMessage(result.errorMsg)
                        }
                    },
                    onError = { throwable -> ToastUtil.showError("当前网络不稳定，请重新操作") }
                )
            }
        } else {
            // Same request and handlers as the ad path, started immediately.
            launch(
                block = {
                    val map = HashMap<String, String>()
                    map["doublePointSecret"] = doubleSecret
                    execute { getApi().receiveDoubleSignPoint(map) }
                },
                onSuccess = { result ->
                    if (result is Result.Success) {
                        val bean: UserBean = UserCache.load(AppHolder.instance)
                        bean.point = result.data.point
                        bean.money = result.data.money
                        UserCache.save(AppHolder.instance, bean)
                        if (activity == null) {
                            ToastUtil.showMessage("当前网络不稳定，请重新操作")
                            return@launch
                        }
                        DialogHelper.showRewardDialog(
                            activity,
                            false,
                            result.data.receivePoint,
                            result.data.point,
                            result.data.money
                        )
                        callback()
                        SpHelper.put("signInfo", System.currentTimeMillis())
                    }
                    if (result is Result.Failure) {
                        ToastUtil.showMessage(result.errorMsg)
                    }
                },
                onError = { throwable -> ToastUtil.showError("当前网络不稳定，请重新操作") }
            )
        }
    }

}
