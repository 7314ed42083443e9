package app.presenter.coroutines

import com.jallenia.base.presenter.showRewardDialog
import android.app.Activity
import app.util.ToastUtil
import com.jallenia.base.data.bean.BarrierBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.MainFragmentPresenter

internal fun receiveBarrierResultContinuation(
   result: Result<*>,
   activity: MainFragmentPresenter,
   context: Activity?,
   reload: () -> Unit,
) {
   if (result is Result.Success) {
      // Incremented before the null-context check, so the count rises even when no reward is
      // shown.
      activity.loginCheckCount++
      val data = (result.data as BarrierBean).doublePointSecret
      val isAllowDouble = (result.data as BarrierBean).accessDoublePoint == 1
      val good = (result.data as BarrierBean).receivePoint
      val currentPoints = (result.data as BarrierBean).point
      val oldPoints = (result.data as BarrierBean).money
      if (context == null) {
         ToastUtil.showErrorToast("当前网络不稳定，请重新操作")
         return
      }
      // A null doublePointSecret throws here, after the count has already been raised.
      activity.showRewardDialog(
         context,
         data!!,
         isAllowDouble,
         good,
         currentPoints,
         oldPoints,
      )
      activity.mainFragmentViewInterface.updateStormStage(activity.loginCheckCount)
      reload.invoke()
   }
   if (result is Result.Failure) ToastUtil.showErrorToast(result.errorMsg)
}
