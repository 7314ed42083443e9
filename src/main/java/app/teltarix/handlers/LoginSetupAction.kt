/*
 * Runs one of several actions chosen by kind and returns a value for callers that need one: kinds
 * 0 and 3 return Unit and kind 2 returns the selected withdraw option. Any unlisted kind returns
 * an iterator over target, which must then be Iterable. Kind 0 also runs when the agreement dialog
 * opened by ViewAction kind 0 is confirmed.
 */
package app.teltarix.handlers

import android.view.LayoutInflater
import android.widget.TextView
import callback.SplashLoginCallback
import com.csch.moneywalk.R
import com.jallenia.teltarix.ui.activity.ChooseLoginActivity
import com.jallenia.teltarix.ui.activity.PhoneLoginActivity
import com.jallenia.teltarix.ui.activity.WithDrawActivity
import com.jallenia.teltarix.ui.splash.SplashLoginActivity
import app.dialog.AesUtils
import app.wx.WxHelper
import widget.LoadingDialog

/**
 * 登录/设置界面相关的无参动作与取值闭包，按 kind 分发
 */
class LoginSetupAction(
    val kind: Int,
    val target: Any
) : () -> Any? {
    override fun invoke(): Any? {
        return when(kind) {
            0 -> { // ChooseLoginActivity：勾选用户协议并埋点
                val act = target as ChooseLoginActivity
                act.mDataBinding.agreementCheck.isSelected = true
                WxHelper().login("choose")
                Unit
            }
            1 -> { // PhoneLoginActivity：关闭页面
                val act = target as PhoneLoginActivity
                act.finish()
            }
            2 -> { // WithDrawActivity：取当前选中项
                val act = target as WithDrawActivity
                // The result is null when withdrawOptions has no value yet.
                act.presenter.withdrawOptions.value?.get(act.selectedOptionIndex)
            }
            3 -> { // SplashLoginActivity：初始化 loading dialog 并开始登录
                val act = target as SplashLoginActivity
                // The dialog is stored before login starts so that the callback ActivityAction(4,
                // act), which runs ActivityAction's last branch, can find and dismiss it.
                AesUtils.loadingDialog = LoadingDialog(act)

                val dialogView = LayoutInflater.from(act).inflate(R.layout.dialog_loading1, null)
                val loadingText = dialogView.findViewById<TextView>(R.id.tipTextView)
                loadingText.text = "加载中"

                AesUtils.loadingDialog?.apply {
                    // Back can cancel the dialog, but touching outside it cannot.
                    setCancelable(true)
                    setCanceledOnTouchOutside(false)
                    setContentView(dialogView)
                    dimAmount = 0.0f
                    show()
                }

                act.mViewModel.login(ActivityAction(4, act), SplashLoginCallback.instance)
                Unit
            }
            else -> (target as Iterable<*>).iterator()
        }
    }
}
