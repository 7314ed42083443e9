/*
 * Sends the caller's answer parameters to the submitAnswer API, run through execute.
 */
package app.presenter.coroutines

import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import java.util.HashMap

suspend fun IdiomDetailSubmitAction(params: HashMap<String, String>) = execute {
    api.submitAnswer(params)
}
