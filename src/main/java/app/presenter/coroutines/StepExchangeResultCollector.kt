/*
 * Handles the step-exchange result: on success it saves the gold bean, shows the reward dialog
 * through the presenter, then calls onSuccess; on failure it toasts the result's error message.
 */
package app.presenter.coroutines

import com.jallenia.base.presenter.saveGold
import com.jallenia.base.presenter.showRewardDialog
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.MainFragmentPresenter
import app.util.ToastUtil

/**
 * 步数兑换结果：成功时保存金币并弹出奖励弹窗，失败时提示错误信息。
 */
class StepExchangeResultCollector(
    private val activity: FragmentActivity?,
    private val presenter: MainFragmentPresenter,
    private val onSuccess: () -> Unit,
) : suspend (Result<GetGoldBean>) -> Unit {
    override suspend operator fun invoke(result: Result<GetGoldBean>) {
        when (result) {
            is Result.Success -> {
                result.data.apply {
                    // Saving happens before the activity check, so gold is stored even when no
                    // dialog can be shown.
                    saveGold(this)
                    val doublePointSecret = doublePointSecret
                    val accessDoublePoint = accessDoublePoint == 1
                    val point = receivePoint
                    val showPoint = this.point
                    val showMoney = money
                    activity?.let {
                        // point here is receivePoint while showPoint is the bean's own point; a
                        // null doublePointSecret throws.
                        presenter.showRewardDialog(it, doublePointSecret!!, accessDoublePoint, point, showPoint, showMoney)
                    } ?: run {
                        ToastUtil.showMessage("当前网络不稳定，请重新操作")
                        // Non-local return out of invoke through inline run, so onSuccess is not
                        // called.
                        return
                    }
                    onSuccess.invoke()
                }
            }
            is Result.Failure -> ToastUtil.showMessage(result.errorMsg)
        }
    }
}
