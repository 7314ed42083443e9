package com.jallenia.teltarix.ui.fragment

import kotlinx.coroutines.launch
import app.fragment.tasks.StepClockinLaunchContinuation
import app.fragment.tasks.StepClockinResultHandler
import app.fragment.tasks.StepClockinRewardsErrorHandler
import app.fragment.tasks.StepClockinRewardsFetch

class StepClockinReloadAction(val fragment: StepClockinFragment) :
    () -> Unit {
    /**
     * Fetches clock-in rewards for currentSteps as read now. This uses the same launch pattern as
     * StepClockinStartLoadAction, with reward-specific handlers.
     */
    override fun invoke() {
        val request = StepClockinRewardsFetch(fragment.currentSteps, null)
        val resultHandler = StepClockinResultHandler(
            fragment, null
        )
        val errorHandler = StepClockinRewardsErrorHandler(2, null)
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
