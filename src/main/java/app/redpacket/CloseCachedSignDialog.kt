/*
 * Closing the cached sign dialog refreshes the task view model's sign info from the fragment's
 * earnGoldBean, then advances the start-up chain.
 */
package app.redpacket

import android.util.Log
import com.jallenia.base.base.BaseTaskChainFragment
import app.taskchain.TaskChainStep

internal class CloseCachedSignDialog(
    private val fragment: BaseTaskChainFragment<*, *>,
    private val callback: TaskChainStep
) : () -> Unit {

    override fun invoke() {
        Log.e("dev-startover", " -> 关闭签到弹窗2")
        // //签到后，直接执行公共弹框
        fragment.taskViewModel.updateSignInfo(fragment.earnGoldBean)
        callback.next()
    }
}
