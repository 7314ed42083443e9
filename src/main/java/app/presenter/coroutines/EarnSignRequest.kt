/*
 * Fetches the earn-gold page info by passing a getEarnGoldInfo call, with a fresh empty parameter
 * map, to execute.
 */
package app.presenter.coroutines

import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

/**
 * 请求赚金币页信息 getEarnGoldInfo（不带参数）。
 */
class EarnSignRequest {

    suspend operator fun invoke() = execute(EarnSignApiCall()::invoke)

    private class EarnSignApiCall {
        suspend operator fun invoke() = getApi().getEarnGoldInfo(hashMapOf())
    }
}
