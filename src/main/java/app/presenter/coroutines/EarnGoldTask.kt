/*
 * On success, pads the clock-in list and passes the data to the presenter's view; other results do
 * nothing.
 */
package app.presenter.coroutines

import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.EarnFragmentPresenter

class EarnGoldTask(private val presenter: EarnFragmentPresenter) {
    suspend operator fun invoke(result: Result<EarnGoldBean>) {
        when (result) {
            is Result.Success -> {
                // Adds at most one blank entry: a list of 5 becomes 6, but 4 becomes only 5.
                if (result.data.sportsClockInList.size != 6) {
                    result.data.sportsClockInList.add(EarnGoldBean.SportsClockInList())
                }
                presenter.viewInterface?.onEarnGoldLoaded(result.data)
            }
            else -> Unit
        }
    }
}
