/*
 * Handles the agree button of a policy dialog: when the shared checkbox ref is true it records
 * acceptance in MMKV and in a private SharedPreferences file, then dismisses and calls onAgreed;
 * otherwise it only shows a toast and the dialog stays open.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import app.util.ToastUtil
import kotlin.jvm.internal.Ref

/**
 * 隐私协议同意按钮点击：根据勾选状态决定是否继续
 * @param agreedRef 复选框状态引用（Ref.BooleanRef）
 */
class PolicyAgreeClick(
    private val agreedRef: Ref.BooleanRef,
    private val activity: FragmentActivity,
    private val dialog: Dialog,
    private val onAgreed: () -> Unit
) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        if (agreedRef.element) {
            // 写入本地偏好：已接受隐私协议
            SpHelper.put("is_accept_agreement", true)

            // Acceptance is written to both stores before the dialog closes and the callback runs.
            activity.getSharedPreferences("policy:agree", Context.MODE_PRIVATE).edit {
                putString("policy:agree", "agree")
            }
            // 关闭弹窗并回调外部逻辑
            dialog.dismiss()
            onAgreed.invoke()
        } else {
            ToastUtil.show("请阅读并同意《服务协议》及《隐私政策》")
        }
    }
}
