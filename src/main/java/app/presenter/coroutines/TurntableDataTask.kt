package app.presenter.coroutines

import app.dialog.LoadingDialog
import app.util.ToastUtil
import com.jallenia.base.data.bean.LuckBean
import com.jallenia.base.data.net.Result

class TurntableDataTask(private val callback: (LuckBean) -> Unit) {
    suspend operator fun invoke(result: Result<LuckBean>) {
        when (result) {
            is Result.Success -> callback(result.data)
            is Result.Failure -> ToastUtil.show(result.errorMsg)
        }
        // The callback or the message comes first, then the shared loading dialog closes if
        // visible.
        LoadingDialog.loadingDialog?.apply {
            if(isShowing) {
                dismiss()
            }
        }
        // Cleared even when not showing, so no stale dialog is kept.
        LoadingDialog.loadingDialog = null
    }
}
