/*
 * Handles three withdrawal-related clicks: opening a red envelope behind a reward video, starting
 * a withdrawal, and opening the withdrawal page from the profile fragment. When memory holds no
 * user, the withdrawal path first restores the cached user from JSON in private SharedPreferences.
 * It then shows either a binding dialog or a watch-video dialog, and the confirm step goes to
 * DeferredActionRunner or WithdrawRewardAction.
 */
package app.teltarix.handlers

import android.content.Context
import android.content.Intent
import android.view.View
import com.jallenia.base.data.bean.UserBean
import com.jallenia.teltarix.ui.activity.OpenRedEnvelopesActivity
import com.jallenia.teltarix.ui.activity.WithDrawActivity
import com.jallenia.teltarix.ui.fragment.MyFragment
import com.google.gson.Gson
import app.dialog.DialogHelper
import app.session.UserCache

/**
 * 按 kind 分派：0 拆红包点击，1 提现按钮点击，其他为从“我的”页打开提现页。
 */
class WithdrawHandler(private val kind: Int, private val target: Any) : (Any?) -> Any? {
    private fun openEnvelope(view: Any?): Any {
        view as View
        val openRedEnvelopesActivity = target as OpenRedEnvelopesActivity
        // An openedCount from 0 through 4 allows the video, and from 5 on the click does nothing.
        if (openRedEnvelopesActivity.openedCount <= 4) {
            openRedEnvelopesActivity.showRewardVideo(onConfirm = OpenEnvelopesAction(EmptyAction, openRedEnvelopesActivity))
        }
        return Unit
    }

    private fun requestWithdraw(view: Any?): Any {
        view as View
        val withDrawActivity = target as WithDrawActivity
        // 内存中没有用户信息时从本地缓存的 JSON 恢复
        if (UserCache.cachedUser == null) {
            // A missing key returns "", so both a missing and an empty value skip parsing and
            // leave cachedUser null.
            val string = withDrawActivity.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE).getString("user_info_bean_json", "")
            if (string != null && string.length != 0) {
                UserCache.cachedUser = Gson().fromJson<UserBean>(string, UserCache.UserBeanTypeToken().getType())
            }
        }
        // A default UserBean is used when restoring fails, so the bindWechat check below still
        // runs instead of failing on null.
        val userInfo = UserCache.cachedUser ?: UserBean()
        // Any bindWechat value other than 1 leads to the binding dialog.
        if (userInfo.bindWechat != 1) {
            DialogHelper.showWarningDialog(
                activity = withDrawActivity,
                message = "提现需要绑定微信哦",
                confirmLabel = "去绑定",
                onConfirm = { DeferredActionRunner(0, withDrawActivity)() }
            )
        } else {
            DialogHelper.showConfirmDialog(
                activity = withDrawActivity,
                message = "为防止恶意程序批量化作弊刷钱，需要观看一段视频验证。",
                title = "完整观看视频提现秒到",
                cancelText = "不提现",
                confirmText = "看视频提现",
                onConfirm = { WithdrawRewardAction(0, target)() }
            )
        }
        return Unit
    }

    private fun openWithdrawPage(view: Any?): Any {
        view as View
        // The bare cast smart-casts target to MyFragment, so its activity and startActivity can be
        // used below.
        target as MyFragment
        val activity = target.activity
        target.startActivity(Intent(activity, WithDrawActivity::class.java))
        return Unit
    }

    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 -> openEnvelope(arg)
            1 -> requestWithdraw(arg)
            else -> openWithdrawPage(arg)
        }
}
