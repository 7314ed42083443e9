package app.presenter.coroutines

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import app.dialog.AppContextHolder
import app.dialog.DialogHelper
import app.session.UserCache
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.EarnFragmentPresenter

/**
 * The earn page's doubled sign-in was granted: the sign dialog closes, the user's balance is
 * stored, the page's bean is marked doubled and the reward shows.
 */
class EarnSignSuccessCoroutine(
    private val dialog: Dialog,
    private val user: UserBean,
    private val presenter: EarnFragmentPresenter,
    private val activity: FragmentActivity
) : suspend (Result<GetGoldBean>) -> Unit {
    override suspend fun invoke(result: Result<GetGoldBean>) {
        if (result is Result.Success) {
            dialog.dismiss()
            user.point = result.data.point
            user.money = result.data.money
            UserCache.saveUserInfo(AppContextHolder.getContext(), user)
            presenter.earnGoldInfo?.doubleSigned = 1
            DialogHelper.showRewardDialog(activity, false, result.data.receivePoint, result.data.point, result.data.money)
        }
    }
}
