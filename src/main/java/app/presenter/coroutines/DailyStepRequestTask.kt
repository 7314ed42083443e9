/*
 * Calls the API's daily-step point endpoint with the given parameters.
 */
package app.presenter.coroutines

import com.jallenia.base.data.net.getApi

class DailyStepRequestTask(private val params: HashMap<String, String>?) {
    suspend operator fun invoke() = getApi().receiveDailyStepPoint(params)
}
