/*
 * Turns a gold-claim result into UI. A success shows the presenter's reward dialog with the
 * returned point values, then runs the optional onSuccess callback. If there is no activity, a
 * success shows a network-instability toast instead and onSuccess is skipped. A failure shows its
 * own error message as a toast.
 */
package app.presenter.coroutines

import com.jallenia.base.presenter.showRewardDialog
import androidx.fragment.app.FragmentActivity
import app.util.ToastUtil
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.MainFragmentPresenter

class GoldClaimTask(
    private val activity: FragmentActivity?,
    private val presenter: MainFragmentPresenter,
    private val onSuccess: (() -> Unit)?
) : suspend (Result<GetGoldBean>) -> Unit {
    override suspend fun invoke(result: Result<GetGoldBean>) {

        when (result) {
            is Result.Success -> {
                val doublePointSecret = result.data.doublePointSecret
                // The API marks double points as allowed with the integer 1; any other value
                // counts as not allowed.
                val accessDoublePoint = result.data.accessDoublePoint == 1
                val receivePoint = result.data.receivePoint
                val point = result.data.point
                val money = result.data.money
                if (activity == null) {
                    ToastUtil.showMessage("当前网络不稳定，请重新操作")
                } else {
                    presenter.showRewardDialog(
                        activity,
                        doublePointSecret!!,
                        accessDoublePoint,
                        receivePoint,
                        point,
                        money
                    )
                    onSuccess?.invoke()

                }
            }
            else -> Unit
        }
        // Failure is checked in a second pass, so success and other results fall through here
        // without a toast.
        when (result) {
            is Result.Failure -> ToastUtil.showMessage(result.errorMsg)
            else -> Unit
        }
    }
}
