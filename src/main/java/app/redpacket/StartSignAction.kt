/*
 * Starts the double-sign flow by launching ReceiveDoubleSignCoroutine through fragment.launch and
 * handling its outcome. A Success records today's sign date, closes the dialog, copies the new
 * point and money into the user, caches and persists the user as JSON, posts an update event,
 * marks the earn-gold bean as double-signed and shows the reward dialog, whose cancel advances the
 * task chain. A Failure shows the server message, and a thrown exception shows a fixed network
 * toast.
 */
package app.redpacket

import android.content.Context
import android.app.Dialog
import android.util.Log
import androidx.databinding.ViewDataBinding
import app.taskchain.TaskChainStep as SignInListener
import app.date.DateFormats
import app.dialog.AppContextHolder
import app.dialog.DialogHelper
import app.session.UserCache
import app.util.ToastUtil
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.UpdateUserInformationEvent
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

/** 开始签到 - 开始 */
class StartSignAction(
    private val fragment: BaseTaskChainFragment<*, *>,
    private val dialog: Dialog,
    private val bean: UserBean,
    private val chain: SignInListener
) : () -> Unit {
    /**
     * onSuccess receives an untyped result, so only Result values are handled; anything else
     * matches neither branch and does nothing.
     */
    override fun invoke() {
        //进行金币翻倍请求
        fragment.launch(
            ReceiveDoubleSignCoroutine(fragment)::invoke,
            onSuccess = {
                when (it) {
                    is Result.Success -> {
                        // The sign date is saved under the same key and file name that
                        // RetrySignSuccessHandler uses.
                        val context = AppContextHolder.getContext()
                        val editor = context.getSharedPreferences("sign:lastDate", Context.MODE_PRIVATE).edit()
                        editor.putString("sign:lastDate", DateFormats.today())
                        editor.apply()
                        dialog.dismiss()
                        // The response totals replace the user's point and money before the user
                        // is cached and serialized, so the JSON carries the new values.
                        bean.point = it.data.point
                        bean.money = it.data.money
                        val userContext = AppContextHolder.getContext()
                        UserCache.user = bean
                        val json = Gson().toJson(bean)
                        val userEditor = userContext.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE).edit()
                        userEditor.putString("user_info_bean_json", json)
                        userEditor.apply()

                        EventBus.getDefault().post(UpdateUserInformationEvent(true))

                        //提交签到
                        fragment.earnGoldBean!!.doubleSigned = 1
                        // A null earnGoldBean throws before the view model update; doubleSigned
                        // becomes 1 on the fragment's shared bean.
                        fragment.taskViewModel.updateEarnGold(bean = fragment.earnGoldBean)
                        Log.e("xgx-startover", " -> 展示奖励弹窗1")
                        // The chain advances only from this dialog's onCancel.
                        DialogHelper.showRewardDialog(
                            fragment.requireActivity(),
                            false,
                            it.data.receivePoint,
                            it.data.point,
                            it.data.money,
                            onCancel = {
                                Log.e("xgx-startover", " -> 关闭奖励弹窗1")
                                chain.next()
                            }
                        )
                    }

                    is Result.Failure -> {
                        // Server-reported failures show errorMsg, while thrown exceptions reach
                        // onError, which shows a fixed network-instability toast; both leave the
                        // chain waiting.
                        ToastUtil.showError(it.errorMsg)
                    }
                }
            },
            onError = {
                ToastUtil.showToast("当前网络不稳定，请重新操作")
            }
        )
    }
}
