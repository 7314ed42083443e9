package app.presenter.coroutines

import androidx.fragment.app.FragmentActivity
import app.dialog.DialogHelper
import app.util.ToastUtil
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result

/**
 * Shows the reward dialog once the idiom double-point claim answers; a refusal shows its message.
 */
class IdiomLaunchCoroutine(private val activity: FragmentActivity) : suspend (Result<GetGoldBean>) -> Unit {
    override suspend fun invoke(result: Result<GetGoldBean>) {
        when (result) {
            is Result.Success -> DialogHelper.showRewardDialog(
                activity, false, result.data.receivePoint, result.data.point, result.data.money
            )
            is Result.Failure -> ToastUtil.show(result.errorMsg)
        }
    }
}
