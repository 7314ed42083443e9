package com.jallenia.teltarix.ui.fragment

import kotlinx.coroutines.launch
import app.fragment.tasks.SetStepClockinTargetError
import app.fragment.tasks.SetStepClockinTargetRequest
import app.fragment.tasks.SetStepClockinTargetResult
import app.fragment.tasks.StepClockinLaunchContinuation

class StepClockinStartLoadAction(val fragment: StepClockinFragment) :
    () -> Unit {
    /**
     * selectedTarget is read once here, so changing the selection later does not affect this
     * submission.
     */
    override fun invoke() {
        val request = SetStepClockinTargetRequest(fragment.selectedTarget, null)
        val resultHandler =
            SetStepClockinTargetResult(fragment.selectedTarget, fragment, null)
        val errorHandler = SetStepClockinTargetError(2, null)
        fragment.launch {
            StepClockinLaunchContinuation(
                request,
                resultHandler,
                errorHandler,
                null
            ).invoke()
        }
    }
}
