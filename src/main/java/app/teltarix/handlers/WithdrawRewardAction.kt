/*
 * Runs withdraw and quiz actions chosen by index. Index 0 opens the certification dialog by
 * handing WithdrawCertificateAction(0) to runBlock, and the final branch calls the Boolean
 * callback with true, where WithdrawCertificateAction passes false.
 */
package app.teltarix.handlers

import app.util.toast
import com.jallenia.teltarix.ui.activity.WithDrawActivity
import com.jallenia.teltarix.ui.fragment.IdiomFragment
import com.permissionx.guolindev.request.InvisibleFragment

class WithdrawRewardAction(val index: Int, val target: Any) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> (target as WithDrawActivity).let { activity ->
                activity.runBlock(block = WithdrawCertificateAction(0, activity))
            }
            1 -> (target as IdiomFragment).let { fragment ->
                fragment.isCycleComplete = true
                // The label is reset to the full cycleSize; if remainingCountText is null, only
                // the flag and the toast take effect.
                fragment.remainingCountText?.text = fragment.cycleSize.toString()
                "次数已发放，请继续答题".toast()
            }
            2 -> (target as InvisibleFragment).let { invisibleFragment ->
                if (invisibleFragment.checkForGC()) {
                    // The follow-up request is queued only when checkForGC() returns true.
                    invisibleFragment.postForResult(ActivityAction2(3, invisibleFragment))
                }
            }
            else -> {
                (target as Function1<Boolean, Any?>).invoke(true)
            }
        }
        return Unit
    }
}
