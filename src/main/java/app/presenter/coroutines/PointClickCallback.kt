package app.presenter.coroutines

import com.jallenia.base.data.bean.RandomDataBean
import com.jallenia.base.presenter.MainFragmentPresenter

/**
 * A floating gold bubble of the home page was claimed: it is marked taken and its slot redrawn
 * (the page resets it later). The point, barrier and barrier-login claims all end here.
 */
class PointClickCallback(
    private val itemBean: RandomDataBean,
    private val presenter: MainFragmentPresenter,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        itemBean.status = 1
        presenter.mainFragmentViewInterface.onRandomItemUpdated(position, itemBean)
    }
}
