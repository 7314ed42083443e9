package chainaction

import android.app.Dialog
import app.dialog.AppContextHolder
import app.session.UserCache
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import taskchain.DoubleRewardTask

/**
 * The double-reward dialog's "open" button: the dialog closes and a reward video plays;
 * once it has been watched, double-gold mode is opened on the server, the cached user and the
 * main tab's countdown take it, and the start-up chain goes on (also when the request fails).
 */
class DoubleRewardOpenAction(
    private val fragment: BaseTaskChainFragment<*, *>,
    private val callback: DoubleRewardTask.Callback
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        fragment.doubleRewardEnabled = false
        (fragment.activity as BaseActivity<*, *>).playRewardAd(null, onComplete = {
            fragment.launchCoroutineTask(apiBlock = {
                execute { getApi().openDoublePoint(HashMap()) }
            }, successBlock = {
                if (it is Result.Success) {
                    val user = UserCache.getUserInfo(AppContextHolder.getContext())
                    user.startDoublePoint = it.data.startDoublePoint
                    UserCache.saveUserInfo(AppContextHolder.getContext(), user)
                    fragment.taskViewModel.updateDoubleLeftSeconds(it.data.leftSeconds)
                }
                callback.next()
            }, errorBlock = {
                callback.next()
            })
        })
    }
}
