package app.presenter.coroutines

import androidx.fragment.app.FragmentActivity
import com.jallenia.base.presenter.EarnFragmentPresenter
import java.util.HashMap

/**
 * This starts a task-completion request. TaskPointReceiveHandler receives the result together with
 * the activity, presenter and fallback. ReceiveTaskFailureHandler takes any error.
 */
class EarnLaunchAction(
    private val presenterChannel: EarnFragmentPresenter,
    private val inserted: String,
    private val removed: HashMap<String, String>,
    private val activity: FragmentActivity,
    private val fallback:() -> Unit
) : () -> Unit {
    override fun invoke() {
        this@EarnLaunchAction.presenterChannel.launch(
            CompleteTaskRequest(this@EarnLaunchAction.inserted, this@EarnLaunchAction.removed),
            TaskPointReceiveHandler(this@EarnLaunchAction.activity, this@EarnLaunchAction.presenterChannel, this@EarnLaunchAction.fallback),
            ReceiveTaskFailureHandler()
        )
    }
}
