/*
 * Sends the step clock-in target chosen on StepClockinFragment in a coroutine on that fragment,
 * giving stepClockinLaunch a request step, a result step and an error step.
 */
package com.jallenia.teltarix.ui.fragment

import kotlinx.coroutines.launch
import app.fragment.tasks.setStepClockinTargetError
import app.fragment.tasks.setStepClockinTargetRequest
import app.fragment.tasks.setStepClockinTargetResult
import app.fragment.tasks.stepClockinLaunch
import com.jallenia.base.data.net.Result

class StepClockinSetTargetAction(val fragment: StepClockinFragment) :
    () -> Unit {
    /**
     * selectedTarget is read once here, so changing the selection later does not affect this
     * submission.
     */
    override fun invoke() {
        val target = fragment.selectedTarget
        fragment.launch {
            // The same captured target goes to both the request and the result handler, so the
            // result is handled against the value that was sent.
            stepClockinLaunch(
                { setStepClockinTargetRequest(target) },
                { setStepClockinTargetResult(it as Result<*>, target, fragment) },
                { setStepClockinTargetError(it) }
            )
        }
    }
}
