/*
 * Requests an addGuaGuaNum API call with an empty parameter map, run through execute.
 */
package app.presenter.coroutines

import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import java.util.HashMap

suspend fun GuaguaAddNumAction() = execute {
    api.addGuaGuaNum(HashMap<String, String>())
}
