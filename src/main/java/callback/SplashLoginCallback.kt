package callback

import app.dialog.AesUtils
import app.util.ToastUtil

/** The splash login failed: the loading dialog closes and the user is told. */
class SplashLoginCallback private constructor() : () -> Unit {
    override fun invoke() {
        AesUtils.loadingDialog?.takeIf { it.isShowing }?.dismiss()
        AesUtils.loadingDialog = null
        ToastUtil.show("登录失败，请检查网络后重试")
    }

    companion object {
        @JvmField
        val instance = SplashLoginCallback()
    }
}
