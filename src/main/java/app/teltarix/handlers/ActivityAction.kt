/*
 * Runs one of five no-argument actions chosen by kind, and each branch casts target to the type it
 * needs, so a wrong target type fails with a ClassCastException when invoked. Kind 4 and any other
 * unlisted kind take the last branch. LoginSetupAction kind 3 passes that branch as its login
 * callback, and it closes the loading dialog that LoginSetupAction stored in
 * AesUtils.loadingDialog.
 */
package app.teltarix.handlers

import com.jallenia.base.base.BaseActivity
import com.jallenia.teltarix.ui.activity.PhoneLoginActivity
import com.jallenia.teltarix.ui.activity.RaceActivity
import com.jallenia.teltarix.ui.fragment.IdiomFragment
import com.jallenia.teltarix.ui.splash.SplashLoginActivity
import com.permissionx.guolindev.request.InvisibleFragment
import app.dialog.AesUtils

/**
 * 活动/片段相关的无参动作，按 kind 分发
 */
class ActivityAction(
    val kind: Int,
    val target: Any
) : () -> Unit {
    override fun invoke() {
        when(kind) {
            0 -> { // 验证码输入框获取焦点后刷新倒计时
                val act = target as PhoneLoginActivity
                act.etCode.apply {
                    isFocusable = true
                    isFocusableInTouchMode = true
                    requestFocus()
                }
                act.updateCountdown()
            }
            1 -> {
                val act = target as RaceActivity
                act.navigateToQuizQuestion()
            }
            2 -> {
                val fragment = target as IdiomFragment
                // The fragment must be attached to a BaseActivity; a null or different activity
                // fails this cast.
                val act = fragment.activity as BaseActivity<*, *>
                BaseActivity.runAction(act, null, WithdrawRewardAction(1, fragment), 3)
            }
            3 -> {
                val fragment = target as InvisibleFragment
                fragment.onRequestSystemAlertWindowPermissionResult()
            }
            else -> { // SplashLoginActivity：关闭加载弹窗，然后在主线程跳转
                AesUtils.loadingDialog?.let {
                    if (it.isShowing) it.dismiss()
                    // Clearing the shared field makes a second call skip the dismissal, and
                    // nothing is done when no dialog was stored.
                    AesUtils.loadingDialog = null
                }
                val act = target as SplashLoginActivity
                act.runOnUiThread {
                    act.startActivity(android.content.Intent(act, com.jallenia.teltarix.ui.splash.SplashActivity::class.java))
                    act.finish()
                }
            }
        }
    }
}
