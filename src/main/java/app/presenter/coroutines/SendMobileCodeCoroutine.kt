/*
 * Asks the API to send a code to one mobile number, passed under the key mobile, and returns the
 * wrapped Result.
 */
package app.presenter.coroutines

import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

class SendMobileCodeCoroutine(private val mobile: String) {
    suspend operator fun invoke(): Result<Any> = execute {
        getApi().sendMobileCode(HashMap<String, String>().apply { put("mobile", mobile) })
    }
}
