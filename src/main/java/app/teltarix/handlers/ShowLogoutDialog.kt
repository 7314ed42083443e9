/*
 * Builds and shows the account-deletion confirmation, which ignores outside touches. Confirm goes
 * to SettingCallbacks.onClick, which logs out and then runs SettingsAction kind 0; cancel goes to
 * a CloseOnlyListener.
 */
package app.teltarix.handlers

import android.view.View
import com.csch.moneywalk.R
import com.jallenia.teltarix.ui.activity.SettingActivity
import dialog.CloseOnlyListener
import dialog.CommonDialog

/**
 * 显示注销账号的对话框
 */
class ShowLogoutDialog(val activity: SettingActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        // onClick ignores kind and only casts target to SettingActivity, so 0 here has no effect
        // on the confirm path.
        val confirmListener = SettingCallbacks(0, activity)
        val cancelListener = CloseOnlyListener()
        val dialog = CommonDialog(activity, R.style.common_dialog)
        dialog.title = "温馨提示"
        dialog.content = "账号注销后，您的账户信息将被删除，请谨慎操作！！！确认注销？"
        dialog.confirmText = "注销"
        dialog.cancelText = "取消"
        dialog.confirmListener = confirmListener
        dialog.cancelListener = cancelListener
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
}
