package chainaction

import com.jallenia.base.base.BaseTaskChainFragment
import taskchain.DoubleRewardTask

/** The double-reward dialog closed without opening double gold: the start-up chain goes on. */
class DoubleRewardCloseAction(
    private val fragment: BaseTaskChainFragment<*, *>,
    private val callback: DoubleRewardTask.Callback
) : () -> Unit {
    override fun invoke() {
        fragment.doubleRewardEnabled = false
        callback.next()
    }
}
