/*
 * Handles the barrier reward response. On success it reads the secret, the doubling flag and the
 * point and money totals from the BarrierBean, then shows the presenter's reward dialog. After
 * that it updates the storm stage with the login check count and runs reload. A Failure shows its
 * error message as a toast, and other results do nothing.
 */
package app.presenter.coroutines

import com.jallenia.base.presenter.showRewardDialog
import android.app.Activity
import app.util.ToastUtil
import com.jallenia.base.data.bean.BarrierBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.MainFragmentPresenter

internal fun receiveBarrierResultContinuation(
   result: Result<*>,
   presenter: MainFragmentPresenter,
   activity: Activity?,
   reload: () -> Unit,
) {
   if (result is Result.Success) {
      // Incremented before the null-activity check, so the count rises even when no reward is
      // shown.
      presenter.loginCheckCount++
      val doublePointSecret = (result.data as BarrierBean).doublePointSecret
      // Doubling is allowed only when accessDoublePoint is exactly 1; a value of 0 or 2 disallows
      // it.
      val isAllowDouble = (result.data as BarrierBean).accessDoublePoint == 1
      val receivePoint = (result.data as BarrierBean).receivePoint
      val currentPoints = (result.data as BarrierBean).point
      val money = (result.data as BarrierBean).money
      if (activity == null) {
         ToastUtil.showErrorToast("当前网络不稳定，请重新操作")
         return
      }
      presenter.showRewardDialog(
         activity,
         doublePointSecret!!,
         isAllowDouble,
         receivePoint,
         currentPoints,
         money,
      )
      presenter.mainFragmentViewInterface.updateStormStage(presenter.loginCheckCount)
      reload.invoke()
   }
   if (result is Result.Failure) ToastUtil.showErrorToast(result.errorMsg)
}
