/*
 * Calls the accessOtherWithdraw endpoint with an empty parameter map: invoke wraps that request in
 * AccessWithdrawCoroutine, passes it to execute and returns whatever execute gives back.
 */
package app.presenter.coroutines

import com.jallenia.base.data.net.ApiService
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import java.util.HashMap

class CheckNewInviteCoroutine : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val onSuccess = AccessWithdrawCoroutine()
        return execute(onSuccess)
    }

    class AccessWithdrawCoroutine : suspend () -> com.jallenia.base.data.net.BaseResponse<Any> {

        override suspend fun invoke(): com.jallenia.base.data.net.BaseResponse<Any> {

            val api: ApiService = getApi()
            val map = HashMap<String, String>()
            return api.accessOtherWithdraw(map)
        }
    }
}
