/*
 * Handles one-argument callbacks, ignoring the argument; kind chooses the branch and target is
 * cast to that branch's type. The agreement branch either continues straight to login or defers it
 * to the dialog's confirm callback, which runs LoginSetupAction kind 0 to mark the box and then
 * log in. Any unlisted kind cancels a retrofit Call held as target.
 */
package app.teltarix.handlers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import app.session.UserBeanTypeToken
import app.session.UserCache
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.teltarix.ui.activity.ChooseLoginActivity
import com.jallenia.teltarix.ui.activity.SettingActivity
import com.jallenia.teltarix.ui.fragment.MyFragment
import com.google.gson.Gson
import app.dialog.DialogHelper
import app.wx.WxHelper
import app.util.ToastUtil

/**
 * 按钮点击与出错回调的单参实现，按 kind 分发
 */
class ViewAction(
    val kind: Int,
    val target: Any
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when(kind) {
            0 -> { // ChooseLoginActivity：已勾选则打点；否则弹出协议对话框
                val act = target as ChooseLoginActivity
                if (act.mDataBinding.agreementCheck.isSelected) {
                    WxHelper().login("choose")
                } else {
                    // The confirm lambda calls LoginSetupAction(0, act) right away, so both paths
                    // end in the same login call.
                    DialogHelper.showUserAgreementDialog(act) { LoginSetupAction(0, act)() }
                }
            }

            1 -> { // SettingActivity：打开网页
                val act = target as SettingActivity
                val intent = android.content.Intent(act, WebViewActivity::class.java)
                intent.putExtra("url", app.dialog.AppConfig.serviceUrl)
                act.startActivity(intent)
            }

            2 -> { // MyFragment：复制邀请码
                val frg = target as MyFragment
                val context = frg.requireContext()
                // 缓存为空时从本地读取用户信息
                if (UserCache.userBean == null) {
                    // The file and key share one name. A missing or empty value leaves the cache
                    // null.
                    val json = context.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
                        .getString("user_info_bean_json", "")
                    if (!json.isNullOrEmpty()) {
                        // The parsed bean is kept in UserCache, so later calls skip the
                        // stored-preference read; a malformed stored string throws here, outside
                        // the try below.
                        UserCache.userBean = Gson().fromJson(json, UserBeanTypeToken().type)
                    }
                }
                // With nothing cached or stored, a default UserBean supplies the invite code.
                val inviteCode = (UserCache.userBean ?: UserBean()).inviteCode
                try {
                    // The service is cast as nullable, so a missing clipboard skips setPrimaryClip
                    // rather than throwing.
                    val clipboard = frg.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                    val clipData = ClipData.newPlainText("Label", inviteCode)
                    clipboard?.setPrimaryClip(clipData)
                } catch (e: Exception) { }
                ToastUtil.show("复制成功")
            }

            else -> { // 出错时取消请求
                val rec = target as retrofit2.Call<*>
                rec.cancel()
            }
        }
    }
}
