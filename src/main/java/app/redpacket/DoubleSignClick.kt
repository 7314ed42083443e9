/*
 * Handles the confirm button of the sign-in dialog by running the host activity's reward task,
 * with StartSignAction set as its finish callback.
 */
package app.redpacket

import android.app.Dialog
import android.util.Log
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.data.bean.UserBean
import app.taskchain.TaskChainStep

internal class DoubleSignClick(
    private val fragment: BaseTaskChainFragment<*,*>,
    private val userBean: UserBean, private val callback: TaskChainStep
) :
    (Dialog) -> Unit {

    //  直接还是走激励逻辑
    override fun invoke(signDialog: Dialog) {
        // The host activity must be a BaseActivity, or the cast below throws.
        Log.e("dev-startover", " -> 点击翻倍签到1")
        (fragment.requireActivity() as BaseActivity<*,*>).runRewardTask(
            onFinish = StartSignAction(fragment, signDialog, userBean, callback)
        )
    }
}
