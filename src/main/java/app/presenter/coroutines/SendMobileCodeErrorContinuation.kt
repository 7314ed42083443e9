/*
 * Reacts to a failed send-code request with a network toast, then dismisses the shared loading
 * dialog if it is showing and clears the reference.
 */
package app.presenter.coroutines

import app.dialog.LoadingDialog
import app.util.ToastUtil

internal fun sendMobileCodeErrorContinuation(throwable: Throwable) {
   ToastUtil.showToast("当前网络不稳定，请重新操作")
   val loadingDialog = LoadingDialog.loadingDialog
   if (loadingDialog != null && loadingDialog.isShowing) {
      loadingDialog.dismiss()
   }
   LoadingDialog.loadingDialog = null
}
