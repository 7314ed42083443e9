/*
 * Deferred action whose kind is fixed by the constructor used. The dialog form dismisses the
 * dialog and runs the red packet request on the fragment. The presenter form runs the user task
 * request on the presenter.
 */
package app.redpacket

import android.app.Dialog
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.presenter.MainFragmentPresenter
import app.taskchain.TaskChainStep
import presenterflow.UserTaskErrorHandler
import presenterflow.UserTaskRequest
import presenterflow.UserTaskResultHandler

/**
 * Kind 0 dismisses the dialog and runs the red packet request on the fragment;
 * kind 1 runs the user request on the main page presenter.
 */
class DismissDialogAction private constructor(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
    private val third: Any?
) : () -> Unit {

    constructor(dialog: Dialog, fragment: BaseTaskChainFragment<*, *>, callback: TaskChainStep) :
        this(0, dialog, fragment, callback)

    constructor(presenter: MainFragmentPresenter, bean: UserBean) : this(1, presenter, bean, null)

    override fun invoke() {
        when (kind) {
            0 -> {
                (first as Dialog).dismiss()
                val request = RedPacketRequest()
                val callback = third as TaskChainStep
                val fragment = second as BaseTaskChainFragment<*, *>
                // On success, DoubleRedPacketHandler gets the fragment and the step. On failure, a
                // network notice is shown and next still advances the step, so the chain keeps
                // moving.
                fragment.launchCoroutineTask(request, DoubleRedPacketHandler(fragment, callback)::invoke) {
                    NetworkUnstableNotice()(it)
                    callback.next()
                }
            }
            else -> {
                val request = UserTaskRequest()
                val bean = second as UserBean
                val presenter = first as MainFragmentPresenter
                // Request, result handler and error handler go to the presenter, and the result
                // handler is bound to the bean and the presenter.
                presenter.launch(request::invoke, UserTaskResultHandler(bean, presenter)::invoke, UserTaskErrorHandler()::invoke)

            }
        }
    }
}
