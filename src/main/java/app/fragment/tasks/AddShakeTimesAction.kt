package app.fragment.tasks

import com.jallenia.teltarix.ui.main.MainActivity

/**
 * Dispatches shake action 0 when invoked.
 * Run after a reward video: MainActivity opens the shake tab and adds the video's shake times.
 */
class AddShakeTimesAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.dispatchShakeAction(0)
    }
}
