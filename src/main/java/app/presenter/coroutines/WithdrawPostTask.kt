/*
 * Handles a withdraw-amount result on the main dispatcher. A success posts the withdraw money list
 * to the presenter's LiveData for observers. Any other result shows a toast with the failure's
 * message, or a generic unknown-error message when there is none.
 */
package app.presenter.coroutines

import android.text.TextUtils
import app.util.ToastUtil
import com.jallenia.base.data.bean.WithdrawMoney
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.WithdrawActivityPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WithdrawPostTask(private val presenter: WithdrawActivityPresenter) {
    suspend operator fun invoke(result: Result<WithdrawMoney>) {
        when (result) {
            is Result.Success -> withContext(Dispatchers.Main) {
                presenter.withdrawMoneyLiveData.postValue(result.data.withdrawMoneyList)
            }

            else -> withContext(Dispatchers.Main) {
                // A result that is neither Success nor Failure yields an empty message, so it gets
                // the generic toast.
                val rspMsg: String = (result as? Result.Failure)?.errorMsg.orEmpty()
                if (!TextUtils.isEmpty(rspMsg)) {
                    ToastUtil.showToast(rspMsg)
                } else {
                    ToastUtil.showToast("请求错误，未知异常")
                }
            }
        }
    }
}
