/*
 * Passes success data to the callback or toasts a failure's message, then closes and clears the
 * shared loading dialog.
 */
package app.presenter.coroutines

import com.jallenia.base.data.bean.IdiomGuessDetail
import com.jallenia.base.data.net.Result
import app.dialog.LoadingDialog
import app.util.ToastUtil

class IdiomDetailResultHandler(private val callback: (idiomGuessDetail: IdiomGuessDetail) -> Unit) {

    suspend fun handle(result: Result<IdiomGuessDetail>) {
        if (result is Result.Success) {
            callback.invoke(result.data)
        }
        if (result is Result.Failure) {
            ToastUtil.show(result.errorMsg)
        }
        // Runs after both checks, so the dialog closes whatever the result.
        LoadingDialog.loadingDialog?.apply { if (isShowing) dismiss() }
        LoadingDialog.loadingDialog = null
    }
}
