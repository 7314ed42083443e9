/*
 * Runs the barrier flow as a no-argument callback, launching receiveBarrierContinuation on the
 * main presenter and handing its result to receiveBarrierResultContinuation.
 */
package app.presenter.coroutines

import androidx.fragment.app.FragmentActivity
import com.jallenia.base.presenter.MainFragmentPresenter

class MainLaunchAction(
    private val presenter: MainFragmentPresenter,
    private val activity: FragmentActivity,
    private val onComplete: () -> Unit
) : () -> Unit {
    override fun invoke() {
        presenter.launch(
            block = { receiveBarrierContinuation() },
            onSuccess = { receiveBarrierResultContinuation(it, presenter, activity, onComplete) },
            onError = { BarrierErrorHandler(it) }

        )
    }
}
