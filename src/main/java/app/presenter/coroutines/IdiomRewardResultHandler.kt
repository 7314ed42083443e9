/*
 * Routes an idiom extra-reward result: Success data goes to onSuccess, and a Failure shows its
 * error message as a toast. Any other Result kind does nothing.
 */
package app.presenter.coroutines

import app.util.ToastUtil
import com.jallenia.base.data.bean.IdiomExtraRewardBean
import com.jallenia.base.data.net.Result

class IdiomRewardResultHandler(
    private val onSuccess: (IdiomExtraRewardBean) -> Unit
) {
    suspend fun handle(result: Result<IdiomExtraRewardBean>) {
        if(result is Result.Success) {
            onSuccess(result.data)
        }

        if (result is Result.Failure) {
            ToastUtil.showMessage(result.errorMsg)
        }
    }
}
