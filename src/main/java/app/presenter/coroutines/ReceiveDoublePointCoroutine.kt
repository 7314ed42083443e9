/*
 * Passes params unchanged to api.receiveDoublePoint and returns that suspending call's result.
 */
package app.presenter.coroutines

import com.jallenia.base.data.net.api

/**
 * 以给定参数请求领取双倍积分。
 */
class ReceiveDoublePointCoroutine(
    val params: HashMap<String, String>,
) {
    suspend fun run() = api.receiveDoublePoint(params)
}
