package app.fragment.tasks

import app.dialog.SpHelper
import com.jallenia.base.data.net.Result
import com.jallenia.teltarix.ui.fragment.StepClockinFragment

/**
 * Once the server has taken the new step target, the screen shows it and "StepClockTarget" keeps
 * it, as when the clock-in info arrives.
 */
internal suspend fun setStepClockinTargetResult(result: Result<*>, target: Int, fragment: StepClockinFragment) {
    if (result is Result.Success) {
        fragment.targetSteps = target
        SpHelper.putInt("StepClockTarget", target)
        fragment.refreshUi()
    }
}

internal suspend fun setStepClockinTargetError(error: Throwable) {
}
