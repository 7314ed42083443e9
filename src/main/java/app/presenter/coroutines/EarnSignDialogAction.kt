/*
 * Wraps a double-sign claim as a no-argument callback that launches a request on the earn
 * presenter when invoked.
 */
package app.presenter.coroutines

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.EarnFragmentPresenter

class EarnSignDialogAction(
    private val presenter: EarnFragmentPresenter,
    private val result: Result<EarnGoldBean>,
    private val dialog: Dialog,
    private val user: UserBean,
    private val activity: FragmentActivity
) : () -> Unit {
    override fun invoke() {
        // A new DoubleSignRequest is built from the earn result on each invoke, with success going
        // to EarnSignSuccessCoroutine and errors to LuckSignFailureHandler.
        presenter.launch(
            block = DoubleSignRequest(result)::invoke,
            onSuccess = EarnSignSuccessCoroutine(dialog, user, presenter, activity),
            onError = LuckSignFailureHandler()

        )
    }
}
