package com.jallenia.teltarix.ui.fragment

import kotlinx.coroutines.launch
import app.fragment.tasks.stepClockinLaunch
import app.fragment.tasks.StepClockinResultHandler
import app.fragment.tasks.stepClockinRewardsErrorHandler
import com.jallenia.base.data.net.Result
import app.fragment.tasks.StepClockinRewardsFetch

class StepClockinClaimAction(val fragment: StepClockinFragment) :
    () -> Unit {
    /**
     * Fetches clock-in rewards for currentSteps as read now. This uses the same launch pattern as
     * StepClockinSetTargetAction, with reward-specific handlers.
     */
    override fun invoke() {
        val request = StepClockinRewardsFetch(fragment.currentSteps)
        val resultHandler = StepClockinResultHandler(fragment)
        fragment.launch {
            stepClockinLaunch({ request() }, { resultHandler(it as Result<*>) }, { stepClockinRewardsErrorHandler(it) })
        }
    }
}
