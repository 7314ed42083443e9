/*
 * On a turntable error, shows a network-instability toast, then dismisses the shared loading
 * dialog if it is showing and clears it.
 */
package app.presenter.coroutines

import app.dialog.LoadingDialog
import app.util.ToastUtil

class TurntableErrorTask {
    suspend operator fun invoke(error: Throwable) {
        ToastUtil.showToast("当前网络不稳定，请重新操作")
        LoadingDialog.loadingDialog?.apply {
            if(isShowing) {
                dismiss()
            }
        }
        LoadingDialog.loadingDialog = null
    }
}
