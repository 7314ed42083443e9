/*
 * A one-argument callback whose action is picked by kind. Kind 0 handles a click on the race
 * screen: it reads the stored step count, encrypts it with the user's step salt and asks the
 * presenter to start a race, with a LifecycleActionHandler for the reply. Kind 1 disables the
 * idiom action image, shows a loading dialog and launches the reward-detail coroutine. Any other
 * kind treats the argument as a Throwable and cancels the stored Retrofit call.
 */
package app.teltarix.handlers

import android.content.Context
import android.view.View
import com.jallenia.base.data.bean.UserBean
import com.jallenia.teltarix.ui.activity.RaceActivity
import com.jallenia.teltarix.ui.fragment.IdiomFragment
import com.google.gson.Gson
import app.dialog.AesUtils
import app.dialog.LoadingDialog
import app.session.UserBeanTypeToken
import app.session.UserCache
import storage.GoldStorage
import app.presenter.coroutines.IdiomRewardDetailCoroutine
import app.presenter.coroutines.IdiomRewardErrorHandler
import app.presenter.coroutines.IdiomRewardResultHandler
import java.util.HashMap

class ClickActionLambda(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                (p1 as View).let { _ ->
        val stepData = HashMap<String, String>()
            (target as RaceActivity).let { activity ->
                val steps = GoldStorage.getStepCount(activity).toString()
                // Load the cached user info from preferences on first use
                if (UserCache.userBean == null) {
                    // The preference file and its key share one name, and an absent key yields the
                    // empty default.
                    val json = activity.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
                        .getString("user_info_bean_json", "")
                    // Only a non-empty JSON string is parsed, so with nothing stored the cache
                    // stays null and the fallback below applies.
                    if (!json.isNullOrEmpty()) {
                        UserCache.userBean = Gson().fromJson<UserBean>(json, UserBeanTypeToken().type)
                    }
                }
                // With no cached or stored user, a new UserBean supplies the salt, so the step
                // count is still encrypted with whatever stepSalt that default object holds.
                stepData["stepData"] = AesUtils.encryptAes(
                    steps,
                    (UserCache.userBean ?: UserBean()).stepSalt
                )
                stepData["targetStepNumber"] = activity.stepNumber.toString()
                activity.presenter.requestRace(
                    activity,
                    stepData,
                    LifecycleActionHandler(1, activity),
                )
            }
                }
            }
            1 -> {
                (p1 as View).let { _ -> (target as IdiomFragment).let { fragment ->
        fragment.actionImage?.isClickable = false
        LoadingDialog.show(fragment.requireActivity(), "数据加载中")
        // The success path wraps a ClickActionHandler of kind 2 and the error path a
        // LifecycleActionHandler of kind 2, both bound to this fragment.
        fragment.presenter.launch(IdiomRewardDetailCoroutine(), IdiomRewardResultHandler(ClickActionHandler(2, fragment))::handle, IdiomRewardErrorHandler(LifecycleActionHandler(2, fragment))::handle)
        } }
            }
            else -> {
                (p1 as Throwable).let { _ ->
        (target as retrofit2.Call<*>).cancel()
        }
            }
        }
        // Every branch ends here, so the callback returns Unit whatever the kind.
        return Unit
    }
}
