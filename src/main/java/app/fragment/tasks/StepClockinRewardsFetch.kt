/*
 * Runs the step clock-in rewards request for the given step count through execute.
 */
package app.fragment.tasks

import com.jallenia.teltarix.net.execute

class StepClockinRewardsFetch(
    private val stepNumber: Int
) {
    suspend operator fun invoke() = execute {
        app.fragment.tasks.StepClockinRewardsRequest(stepNumber)()
    }
}
