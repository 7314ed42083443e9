/*
 * Sends the given map to the API's WeChat binding call through execute.
 */
package app.presenter.coroutines

import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import java.util.HashMap

class BindWechatCoroutine(private val map: HashMap<String, String>) {

    suspend fun run() = execute {
        getApi().doBindWechat(map)
    }
}
