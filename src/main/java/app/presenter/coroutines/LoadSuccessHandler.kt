package app.presenter.coroutines

import app.dialog.LoadingDialog
import app.util.ToastUtil
import com.jallenia.base.data.bean.GuaGuaBean
import com.jallenia.base.data.net.Result

/**
 * The scratch card's answer goes to onLoaded; a refusal shows its message. The loading dialog
 * closes when the load showed it.
 */
class LoadSuccessHandler(
    private val onLoaded: (GuaGuaBean) -> Unit,
    private val dismissDialog: Boolean
) : suspend (Result<GuaGuaBean>) -> Unit {
    override suspend fun invoke(result: Result<GuaGuaBean>) {
        when (result) {
            is Result.Success -> onLoaded(result.data)
            is Result.Failure -> ToastUtil.show(result.errorMsg)
        }
        if (dismissDialog) {
            LoadingDialog.loadingDialog?.apply { if (isShowing) dismiss() }
            LoadingDialog.loadingDialog = null
        }
    }
}
