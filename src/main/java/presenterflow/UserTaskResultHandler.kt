package presenterflow

import app.dialog.AppContextHolder
import app.session.UserCache
import app.util.ToastUtil
import com.jallenia.base.data.bean.DoubleInfoBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.MainFragmentPresenter

/**
 * Double-gold mode is open: the cached user takes it and the main tab counts its seconds down. A
 * refusal shows the server's message.
 */
class UserTaskResultHandler(private val bean: UserBean, private val presenter: MainFragmentPresenter) {
    suspend operator fun invoke(result: Result<DoubleInfoBean>) {
        when (result) {
            is Result.Success -> {
                bean.startDoublePoint = result.data.startDoublePoint
                UserCache.saveUserInfo(AppContextHolder.getContext(), bean)
                presenter.mainFragmentViewInterface.startStormCountdown(result.data.leftSeconds)
            }
            is Result.Failure -> ToastUtil.show(result.errorMsg)
            is Result.Error -> ToastUtil.show("当前网络不稳定，请重新操作")
        }
    }
}
