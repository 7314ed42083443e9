/*
 * Requests step clock-in rewards and sends the step count as text under the key stepNumber; for
 * example, 8000 is sent as "8000".
 */
package app.fragment.tasks

import com.jallenia.base.data.net.getApi

class StepClockinRewardsRequest(
    private val stepNumber: Int
) {
    suspend operator fun invoke() = getApi().getStepClockinRewards(hashMapOf<String, String>().let { map ->
        map["stepNumber"] = stepNumber.toString()
        map
    })
}
