/*
 * Exchanges steps for gold: 2000 steps or more routes through a watch-video dialog, while fewer
 * launches the exchange request directly with the result collector.
 */
package app.presenter.coroutines

import androidx.fragment.app.FragmentActivity
import com.jallenia.base.presenter.MainFragmentPresenter
import app.dialog.DialogHelper
import app.util.ToastUtil

/**
 * 步数兑换金币：超过限额时先看视频，否则直接发起兑换请求。
 */
class StepExchangeAction(
    private val steps: Int,
    private val activity: FragmentActivity?,
    private val presenter: MainFragmentPresenter,
    private val extra: Int,
    private val onSuccess: () -> Unit,
) : () -> Unit {
    /**
     * 步骤兑换金币
     */
    override fun invoke() {
        // Boundary is inclusive: 2000 takes the video path, 1999 the direct request.
        if (steps >= 2000) {
            if (activity == null) {
                ToastUtil.showMessage("当前网络不稳定，请重新操作")
                return
            }
            // Integer halving: 2500 steps passes 1250, 2001 passes 1000; the retry action carries
            // extra and onSuccess.
            DialogHelper.showWatchVideoDialog(activity, steps/2,  "步数兑换超过限额", NetworkRetryDialogAction(activity, presenter, extra, onSuccess))
        } else {
            // The request is built from extra, not steps; a null activity here is handled later by
            // the collector.
            presenter.launch(
                StepDataRequest(extra)::invoke,

                StepExchangeResultCollector(activity, presenter, onSuccess),
                StepExchangeFailureHandler(),
            )
        }
    }
}
