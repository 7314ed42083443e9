/*
 * On click, asks a BaseActivity to show a reward video with a RewardAction built from onReward and
 * the dialog; clicks inside any other activity type do nothing.
 */
package app.dialog

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.reward.RewardAction
import com.jallenia.base.base.BaseActivity

class RewardClickListener(
    private val activity: FragmentActivity,
    private val onReward: () -> Unit,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (activity) {
            is BaseActivity<*, *> -> activity.showRewardVideo("", RewardAction(onReward, dialog))
        }
    }

}
