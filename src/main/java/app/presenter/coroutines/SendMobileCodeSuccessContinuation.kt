/*
 * Handles the send-code response. Success runs onSuccess and then shows a success toast, while a
 * Failure toasts its error message.
 */
package app.presenter.coroutines

import app.dialog.LoadingDialog
import app.util.ToastUtil
import com.jallenia.base.data.net.Result

internal fun sendMobileCodeSuccessContinuation(
   result: Result<*>,
   onSuccess: () -> Unit,
) {
   if (result is Result.Success) {
      onSuccess.invoke()
      ToastUtil.showToast("发送成功")
   } else if (result is Result.Failure) {
      ToastUtil.showToast(result.errorMsg)
   }
   // This dismissal and the clearing below run whatever the result is, including results that are
   // neither Success nor Failure.
   val loadingDialog = LoadingDialog.loadingDialog
   if (loadingDialog != null && loadingDialog.isShowing) {
      loadingDialog.dismiss()
   }
   LoadingDialog.loadingDialog = null
}
