/*
 * Posts a successful withdraw result's money list to the presenter's LiveData.
 */
package app.presenter.coroutines

import com.jallenia.base.data.bean.WithdrawMoney
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.WithdrawActivityPresenter
import kotlinx.coroutines.CoroutineScope

class WithdrawSuccessTask(
    private val presenter: WithdrawActivityPresenter,
    private val result: Result<WithdrawMoney>
) {
    /**
     * The cast requires the result to be a Result.Success; any other result throws
     * ClassCastException.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // 同步 ui
        presenter.withdrawMoneyLiveData.postValue((result as Result.Success<WithdrawMoney>).data.withdrawMoneyList)
    }
}
