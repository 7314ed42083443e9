/*
 * Requests the idiom extra reward: the caller's parameter map is stored by reference and handed to
 * receiveExtraRewardPoint through execute on each invoke.
 */
package app.presenter.coroutines

import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

/**
 * 请求领取成语额外奖励 receiveExtraRewardPoint。
 */
class IdiomExtraRewardRequest(private val params: HashMap<String, String>) {

    suspend operator fun invoke() = execute(ExtraRewardApiCall(params)::invoke)

    private class ExtraRewardApiCall(private val params: HashMap<String, String>) {
        suspend operator fun invoke() = getApi().receiveExtraRewardPoint(params)
    }
}
