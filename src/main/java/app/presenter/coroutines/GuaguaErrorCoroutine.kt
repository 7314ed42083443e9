/*
 * Error handler that shows an unstable-network toast and, when dismissDialog is true, dismisses
 * the shared loading dialog if it is showing.
 */
package app.presenter.coroutines

import app.util.ToastUtil
import app.dialog.LoadingDialog

class GuaguaErrorCoroutine (
    val dismissDialog: Boolean
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(throwable: Throwable) {

        ToastUtil.showToast("当前网络不稳定，请重新操作")

        if (dismissDialog) {

            val dialog = LoadingDialog.loadingDialog

            if (dialog != null && dialog.isShowing) {

                dialog.dismiss()
            }

            // Cleared even when the dialog was not showing.
            LoadingDialog.loadingDialog = null
        }
    }
}
