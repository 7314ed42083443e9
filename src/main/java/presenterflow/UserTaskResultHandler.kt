package presenterflow

import app.dialog.AppContextHolder
import app.session.UserCache
import app.util.ToastUtil
import com.jallenia.base.data.bean.DoubleInfoBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.MainFragmentPresenter

/**
 * Double-gold mode is open: the cached user takes it (saving posts the user update the main tab
 * redraws from). A refusal shows the server's message.
 */
class UserTaskResultHandler(private val bean: UserBean, private val presenter: MainFragmentPresenter) {
    suspend operator fun invoke(result: Result<DoubleInfoBean>) {
        when (result) {
            is Result.Success -> {
                bean.startDoublePoint = result.data.startDoublePoint
                UserCache.saveUserInfo(AppContextHolder.getContext(), bean)
            }
            is Result.Failure -> ToastUtil.show(result.errorMsg)
            is Result.Error -> ToastUtil.show("当前网络不稳定，请重新操作")
        }
    }
}
