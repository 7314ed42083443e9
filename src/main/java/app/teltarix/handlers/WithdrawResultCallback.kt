/*
 * Takes a withdraw outcome: on success code becomes the presenter's selected option, and on
 * failure the error text is shown as a toast and nothing else changes.
 */
package app.teltarix.handlers

import app.util.ToastUtil
import com.jallenia.teltarix.ui.activity.WithDrawActivity
import kotlin.jvm.internal.Lambda

/**
 * 提现界面结果回调
 */
class WithdrawResultCallback(val activity: WithDrawActivity) : Lambda<Unit>(3), (Boolean, String, Int) -> Unit {
    override fun invoke(isSuccess: Boolean, error: String, code: Int) {
        if (isSuccess) {
            activity.presenter.selectedOption = code
        } else {
            ToastUtil.show(error)
        }
    }
}
