/*
 * Handles the extra-reward result: on success it shows the reward dialog through the presenter and
 * then calls onSuccess; on failure it toasts the result's error message.
 */
package app.presenter.coroutines

import com.jallenia.base.presenter.showRewardDialog
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.IdiomFragmentPresenter
import app.util.ToastUtil

/**
 * 成语额外奖励结果：成功时弹出奖励弹窗后回调 onSuccess，失败时提示错误信息。
 */
class IdiomExtraRewardResultHandler(
    private val activity: FragmentActivity?,
    private val presenter: IdiomFragmentPresenter,
    private val onSuccess: () -> Unit,
) : suspend (Result<GetGoldBean>) -> Unit {
    override suspend operator fun invoke(result: Result<GetGoldBean>) {
        when (result) {
            is Result.Success -> {
                result.data.apply {
                    val doublePointSecret = doublePointSecret
                    // Only a flag of exactly 1 enables doubling; 0, 2 or any other value gives
                    // false.
                    val accessDoublePoint = accessDoublePoint == 1
                    val point = receivePoint
                    activity?.let {
                        // The local point holds receivePoint, so this.point is needed to pass the
                        // bean's own point field; a null doublePointSecret throws here.
                        presenter.showRewardDialog(it, doublePointSecret!!, accessDoublePoint, point, this.point, money)
                    } ?: run {
                        ToastUtil.showMessage("当前网络不稳定，请重新操作")
                        // run is inline, so this return exits invoke itself and onSuccess is
                        // skipped.
                        return
                    }
                }
                onSuccess.invoke()
            }
            is Result.Failure -> ToastUtil.showMessage(result.errorMsg)
        }
    }
}
