package app.presenter.coroutines

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.presenter.MainFragmentPresenter
import app.fragment.tasks.UpdateGoldAction

/**
 * 关闭弹窗并发起请求
 */
class DismissAndLaunchSignAction(
    private val signDialog: Dialog,
    private val presenter: MainFragmentPresenter,
    private val step: Int,
    private val activity: FragmentActivity,
    private val fallback: UpdateGoldAction?
) : () -> Unit {
    /**
     * The dialog is dismissed before the request starts. GoldClaimTask takes the result, and
     * fallback may be null.
     */
    override fun invoke() {
        signDialog.dismiss()
        
        presenter.launch(
            DailyStepPostTask(step)::invoke,
            GoldClaimTask(activity, presenter, fallback),
            UnstableNetworkToast()

        )
    }
}
