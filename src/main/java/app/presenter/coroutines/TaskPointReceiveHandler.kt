/*
 * Handles a task point-receive result as a suspend function object. On Success it shows the
 * presenter's reward dialog with the returned points, money and double-point offer, then calls
 * onComplete. On Failure it shows the error message as a toast.
 */
package app.presenter.coroutines

import com.jallenia.base.presenter.showRewardDialog
import android.app.Activity
import app.util.ToastUtil
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.EarnFragmentPresenter

class TaskPointReceiveHandler(
    private val activity: Activity?,
    private val presenter: EarnFragmentPresenter,
    private val onComplete: () -> Unit
) : suspend (Result<GetGoldBean>) -> Unit {
    override suspend fun invoke(result: Result<GetGoldBean>) {

        if (result is Result.Success) {
            val doublePointSecret = result.data.doublePointSecret
            // Only an accessDoublePoint of exactly 1 enables the double option, so 0 or 2 both
            // give false.
            val doublePoint = result.data.accessDoublePoint == 1
            val receivePoint = result.data.receivePoint

            val point = result.data.point
            val money = result.data.money

            // With no activity, both the dialog and onComplete are skipped.
            if (activity == null) {
                ToastUtil.show("当前网络不稳定，请重新操作")
                return
            }
            // doublePointSecret is asserted non-null, so a Success without it throws
            // NullPointerException before onComplete runs.
            presenter.showRewardDialog(activity, doublePointSecret!!, doublePoint, receivePoint, point, money)
            onComplete()
        }

        if (result is Result.Failure) {
            ToastUtil.show(result.errorMsg)
        }
    }
}
