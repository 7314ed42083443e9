/*
 * Runs a task-completion request for the given path and params through the presenter, sending a
 * success to TaskPointReceiveHandler with the activity and fallback, and a failure to
 * ReceiveTaskFailureHandler.
 */
package app.presenter.coroutines

import androidx.fragment.app.FragmentActivity
import com.jallenia.base.presenter.EarnFragmentPresenter
import java.util.HashMap

class EarnLaunchAction(
    private val presenter: EarnFragmentPresenter,
    private val path: String,
    private val params: HashMap<String, String>,
    private val activity: FragmentActivity,
    private val fallback:() -> Unit
) : () -> Unit {
    override fun invoke() {
        presenter.launch(
            CompleteTaskRequest(path, params),
            TaskPointReceiveHandler(activity, presenter, fallback),
            ReceiveTaskFailureHandler()
        )
    }
}
