/*
 * Calls the API's idiom-guess detail endpoint with the given parameters.
 */
package app.presenter.coroutines

import com.jallenia.base.data.net.getApi

class IdiomDetailRequestTask(private val params: HashMap<String, String>?) {
    suspend operator fun invoke() = getApi().idiomGuessDetail(params)
}
