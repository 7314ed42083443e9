/*
 * Applies the result of a double-sign request. On success it records today's sign date, closes the
 * dialog, copies the new point and money totals into the user, caches and persists that user as
 * JSON, broadcasts an update event, marks the earn-gold bean as double-signed and shows a reward
 * dialog. On failure it shows the server's error message. The task chain advances only when the
 * reward dialog is cancelled.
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
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.bean.UpdateUserInformationEvent
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

class RetrySignSuccessHandler(
    private val dialog: Dialog,
    private val user: UserBean,
    private val fragment: BaseTaskChainFragment<*, *>,
    private val chain: SignInListener
) {
    suspend operator fun invoke(
        result: Result<GetGoldBean>,
    ) {
        when (result) {
            is Result.Success -> {
                // Stores today's date in a private preferences file whose name matches the key;
                // apply writes it asynchronously.
                val context = AppContextHolder.getContext()
                val editor = context.getSharedPreferences("sign:lastDate", Context.MODE_PRIVATE).edit()
                editor.putString("sign:lastDate", DateFormats.today())
                editor.apply()
                dialog.dismiss()
                // Only point and money come from the response; other user fields stay as the
                // caller supplied them.
                user.point = result.data.point
                user.money = result.data.money
                val userContext = AppContextHolder.getContext()
                // The in-memory cache and the persisted JSON copy are updated together, so both
                // hold the new totals.
                UserCache.user = user
                val json = Gson().toJson(user)
                val userEditor = userContext.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE).edit()
                userEditor.putString("user_info_bean_json", json)
                userEditor.apply()
                // Subscribers hear of the change only after the cache and preferences have been
                // written.
                EventBus.getDefault().post(UpdateUserInformationEvent(true))


                //提交签到
                fragment.earnGoldBean!!.doubleSigned = 1
                // doubleSigned is set to 1 on the shared bean before the view model receives it; a
                // null earnGoldBean throws here.
                fragment.taskViewModel.updateEarnGold(bean = fragment.earnGoldBean)
                Log.e("xgx-startover", " -> 展示奖励弹窗2")
                // The chain moves to its next step only from onCancel, so a Failure result never
                // advances it.
                DialogHelper.showRewardDialog(
                    fragment.requireActivity(),
                    false,
                    result.data.receivePoint,
                    result.data.point,
                    result.data.money,
                    onCancel = {
                        Log.e("xgx-startover", " -> 关闭奖励弹窗2")
                        chain.next()
                    }
                )
            }
            is Result.Failure -> ToastUtil.showError(result.errorMsg)
        }
    }
}
