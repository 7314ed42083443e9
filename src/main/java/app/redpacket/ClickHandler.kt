/*
 * Click callback whose kind decides how first, second and the argument are cast and used. If the
 * kind and the argument types do not match, it throws ClassCastException.
 */
package app.redpacket

import android.app.Dialog
import android.util.Log
import android.view.View
import android.widget.TextView
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseTaskChainFragment
import app.taskchain.TaskChainStep

/**
 * Kind 0 opens the red packet from the first dialog, kind 1 swaps two text views,
 * any other kind dismisses a dialog and runs an action.
 */
class ClickHandler(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : (Any) -> Unit {

    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                val dialog = arg as Dialog
                Log.e("lmn-startover", " -> 打开红包")
                val fragment = first as BaseTaskChainFragment<*, *>
                // The activity must be a BaseActivity. After the reward ad, DismissDialogAction
                // closes this dialog and passes the fragment and the step in second onward.
                val activity = fragment.activity
                (activity as BaseActivity<*, *>).playRewardAd(
                    null,
                    onComplete = DismissDialogAction(dialog, fragment, second as TaskChainStep)
                )
            }
            1 -> {
                arg as View
                (first as TextView).visibility = View.GONE
                (second as TextView).visibility = View.VISIBLE
            }
            else -> {
                arg as View
                (first as Dialog).dismiss()
                // second runs only after the dialog has been dismissed.
                @Suppress("UNCHECKED_CAST")
                (second as () -> Unit).invoke()
            }
        }
    }
}
