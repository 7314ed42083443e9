/*
 * Claims the double sign-in reward by reading the double-sign secret from an earn result and
 * sending it under the key doublePointSecret through execute.
 */
package app.presenter.coroutines

import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

class DoubleSignCoroutine(private val result: Result<EarnGoldBean>) {
    suspend operator fun invoke(): Result<Any> {
        // The caller must pass a Result.Success, or this cast throws.
        val doubleSignedSecret = (result as Result.Success).data.doubleSignedSecret
        val params = HashMap<String, String>().apply {
            put("doublePointSecret", doubleSignedSecret)
        }
        return execute {
            getApi().receiveDoubleSignPoint(params)
        }
    }
}
