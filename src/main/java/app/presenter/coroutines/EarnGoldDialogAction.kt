/*
 * Packages the state of a sign-reward dialog into a no-argument callable. Invoking it hands
 * presenter.launch three steps: a DoubleSignCoroutine built from the stored result as the work
 * step, idiomSignRewardContinuation with the dialog, user, earn-gold bean, activity and callback
 * as the success path, and signRewardErrorContinuation as the error path.
 */
package app.presenter.coroutines

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.IdiomFragmentPresenter

class EarnGoldDialogAction(
    private val presenter: IdiomFragmentPresenter,
    private val result: Result<EarnGoldBean>,
    private val dialog: Dialog,
    private val bean: UserBean,
    private val earnGold: EarnGoldBean,
    private val activity: FragmentActivity?,
    private val callback: (EarnGoldBean) -> Unit
) : () -> Unit {

    override fun invoke() {
        presenter.launch(
            DoubleSignCoroutine(result)::invoke,
            { idiomSignRewardContinuation(it,
                dialog,
                bean,
                earnGold,
                activity,
                callback
            ) },
            { signRewardErrorContinuation(it) }

        )
    }
}
