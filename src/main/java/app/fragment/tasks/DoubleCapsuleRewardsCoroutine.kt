/*
 * Requests double capsule rewards, sending the given doublePointSecret as the only parameter,
 * inside the execute wrapper.
 */
package app.fragment.tasks

import com.jallenia.base.data.net.getApi
import com.jallenia.teltarix.net.execute

class DoubleCapsuleRewardsCoroutine(private val doublePointSecret: String) {
    suspend operator fun invoke() = execute {
        val doubleAdParam = hashMapOf<String, String>()
        doubleAdParam["doublePointSecret"] = doublePointSecret
        getApi().getDoubleCapsuleRewards(doubleAdParam)
    }
}
