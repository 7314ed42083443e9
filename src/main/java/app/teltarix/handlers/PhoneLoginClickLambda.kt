/*
 * Login-flow click handlers, plus a few others, chosen by caseIndex. listener is typed as
 * View.OnCreateContextMenuListener, which Android's Activity, Fragment and Dialog all implement,
 * so one field can carry any of them and each branch casts it. Branch 1 validates the phone number
 * and starts the send-code request through the activity's presenter.
 */
package app.teltarix.handlers

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.jallenia.teltarix.ui.activity.ChooseLoginActivity
import com.jallenia.teltarix.ui.activity.PhoneLoginActivity
import com.jallenia.teltarix.ui.fragment.MyFragment
import com.jallenia.teltarix.ui.fragment.ShakeFragment
import app.presenter.coroutines.SendMobileCodeCoroutine
import app.presenter.coroutines.sendMobileCodeErrorContinuation
import app.presenter.coroutines.sendMobileCodeSuccessContinuation

import app.util.ToastUtil
import kotlin.jvm.internal.Lambda
import app.dialog.LoadingDialog
import app.dialog.RegexUtils as PhoneRegex

/**
 * 按 caseIndex 分发的 View 点击 Lambda
 *   0 → ChooseLoginActivity：跳转手机号登录页
 *   1 → PhoneLoginActivity：发送验证码
 *   2 → MyFragment：跳转登录方式选择页
 *   3 → ShakeFragment：显示摇一摇规则弹窗
 *   其它 → 关闭 Dialog
 */
class PhoneLoginClickLambda(
    val listener: View.OnCreateContextMenuListener,
    val caseIndex: Int
) : Lambda<Any>(1), (Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any = when (caseIndex) {

        // ── 0: ChooseLoginActivity → startActivity(PhoneLoginActivity) ──────
        0 -> {
            p1 as View
            val activity = listener as ChooseLoginActivity
            activity.startActivity(Intent(activity, PhoneLoginActivity::class.java))
            Unit
        }

        // ── 1: PhoneLoginActivity 发送验证码 ────────────────────────────────
        1 -> {
            p1 as View
            val currentTimeMillis = System.currentTimeMillis()
            val activity = listener as PhoneLoginActivity
            // 500ms 内的重复点击或倒计时未结束时只刷新点击时间
            if (currentTimeMillis - activity.lastSendTime >= 500L && activity.countdownSeconds >= 60) {
                activity.lastSendTime = System.currentTimeMillis()
                val phone = activity.etPhone.text.toString()
                // The whole field text must match PhoneRegex.PATTERN. A failed match only toasts,
                // and lastSendTime stays set, so the next try needs 500 ms.
                if (!PhoneRegex.PATTERN.matcher(phone).matches()) {
                    ToastUtil.showMessage("请输入正确的手机号")
                } else {
                    if (activity.etPhone.text.toString().isNotEmpty()) {
                        val presenter = activity.presenter
                        val mobile = activity.etPhone.text.toString()
                        // ActivityAction case 0 on this activity is handed to the success
                        // continuation as its follow-up.
                        val onSuccess = ActivityAction(0, activity)
                        LoadingDialog.show(activity, "加载中")
                        // launch receives the request, a success handler and an error handler as
                        // three function values; the mobile number is captured once in
                        // SendMobileCodeCoroutine.
                        presenter.launch(
                            SendMobileCodeCoroutine(mobile)::invoke,
                            { sendMobileCodeSuccessContinuation(it, onSuccess) },
                            { sendMobileCodeErrorContinuation(it) }
                        )
                    }
                }
            } else {
                activity.lastSendTime = System.currentTimeMillis()
            }
            Unit
        }

        // ── 2: MyFragment → startActivity(ChooseLoginActivity) ──────────────
        2 -> {
            p1 as View
            val fragment = listener as MyFragment
            fragment.startActivity(Intent(fragment.activity, ChooseLoginActivity::class.java))
            Unit
        }

        // ── 3: ShakeFragment → DialogUtils.showShakeRuleDialog ──────────────
        3 -> {
            p1 as View
            val activity = (listener as ShakeFragment).requireActivity()
            com.ralterix.android.tools.redenvelope.DialogUtils.showShakeRuleDialog(activity)
            Unit
        }

        // ── 其它: 关闭 Dialog ───────────────────────────────────────────────
        else -> {
            // Indexes other than 0 to 3 dismiss the Dialog. RaceClickLambda passes index 4 for its
            // logout dialog's decline button.
            p1 as View
            (listener as Dialog).dismiss()
            Unit
        }
    }
}
