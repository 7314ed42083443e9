/*
 * Wraps the lucky capsule rewards request in execute, so callers get its wrapped result.
 */
package app.fragment.tasks

import com.jallenia.teltarix.net.execute

class LuckyCapsuleRewardsFetch {
    suspend operator fun invoke() = execute {
        app.fragment.tasks.LuckyCapsuleRewardsRequest()()
    }
}
