/*
 * Handles a click on the cached sign dialog's double button by running the host activity's reward
 * task before the doubled claim.
 */
package app.redpacket

import android.app.Dialog
import android.util.Log
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.data.bean.UserBean
import app.taskchain.TaskChainStep

internal class CachedDoubleSignClick(
    private val fragment: BaseTaskChainFragment<*, *>,
    private val userBean: UserBean,
    private val callback: TaskChainStep
) : (Dialog) -> Unit {

    /**
     * Same reward-task flow as DoubleSignClick, but it finishes with DoubleSignAction.
     */
    override fun invoke(signDialog: Dialog) {
        // requireActivity throws if the fragment is detached, and the cast needs a BaseActivity
        // host.
        Log.e("dev-startover", " -> 点击翻倍签到2")
        (fragment.requireActivity() as BaseActivity<*, *>).runRewardTask(
            onFinish = DoubleSignAction(fragment, signDialog, userBean, callback)
        )
    }
}
