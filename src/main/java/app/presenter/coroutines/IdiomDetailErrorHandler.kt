/*
 * Dismisses the shared loading dialog if showing, nulls the reference, then toasts a
 * network-unstable message.
 */
package app.presenter.coroutines

import app.dialog.LoadingDialog
import app.util.ToastUtil

class IdiomDetailErrorHandler {
    suspend fun handle(throwable: Throwable) {
        LoadingDialog.loadingDialog?.apply { if (isShowing) dismiss() }
        LoadingDialog.loadingDialog = null
        ToastUtil.show("当前网络不稳定，请重新操作")
    }
}
