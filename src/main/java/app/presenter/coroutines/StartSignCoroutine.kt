/*
 * Requests earn-gold info through execute with a fresh, empty parameter map on each run.
 */
package app.presenter.coroutines

import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import java.util.HashMap

class StartSignCoroutine {

    suspend fun run() = execute {
        val params = HashMap<String, String>()
        getApi().getEarnGoldInfo(params)
    }
}
