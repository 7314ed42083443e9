/*
 * Acts as a dialog callback: with an activity present, it passes a block to showRewardVideo that
 * retries, closes the dialog and asks the presenter for the reward.
 */
package app.presenter.coroutines

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import app.util.ToastUtil
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.presenter.MainFragmentPresenter

/**
 * Dialog callback that continues on the host activity, or shows a network hint if it is gone.
 */
class NetworkRetryDialogAction(
    private val activity: Activity?,
    private val presenter: MainFragmentPresenter,
    private val type: Int,
    private val onRetry: () -> Unit
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        if (activity == null) {
            ToastUtil.show("当前网络不稳定，请重新操作")
            return
        }
        // Both casts require the activity to be a BaseActivity and a FragmentActivity, and any
        // other type throws ClassCastException.
        val baseActivity = activity as BaseActivity<*, *>
        val fragmentActivity = activity as FragmentActivity
        baseActivity.showRewardVideo {
            // Inside the video block, onRetry runs first, then the dialog closes, then
            // receiveReward is called with the stored type.
            onRetry()
            dialog.dismiss()
            presenter.receiveReward(type, fragmentActivity)
        }
    }
}
