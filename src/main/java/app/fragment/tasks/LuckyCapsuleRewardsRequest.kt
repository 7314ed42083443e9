/*
 * Asks the API for lucky capsule rewards, sending an empty parameter map.
 */
package app.fragment.tasks

import com.jallenia.base.data.net.getApi

class LuckyCapsuleRewardsRequest {
    suspend operator fun invoke() = getApi().getLuckyCapsuleRewards(hashMapOf<String, String>())
}
