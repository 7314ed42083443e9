package app.redpacket

import android.app.Dialog
import app.taskchain.TaskChainStep
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.data.bean.UserBean

/**
 * The doubled sign-in claim of the cached sign dialog: the same request as StartSignAction, its
 * answer handled by RetrySignSuccessHandler.
 */
class DoubleSignAction(
    private val fragment: BaseTaskChainFragment<*, *>,
    private val dialog: Dialog,
    private val bean: UserBean,
    private val chain: TaskChainStep
) : () -> Unit {
    override fun invoke() {
        fragment.launch(
            ReceiveDoubleSignCoroutine(fragment)::invoke,
            RetrySignSuccessHandler(dialog, bean, fragment, chain)::invoke,
            RetryNetworkErrorToast()::invoke
        )
    }
}
