/*
 * Runs the idiom detail request inside execute and returns its wrapped result.
 */
package app.presenter.coroutines

import com.jallenia.base.data.net.execute

class IdiomDetailTask(private val params: HashMap<String, String>?) {
    suspend operator fun invoke() = execute {
        IdiomDetailRequestTask(params)()
    }
}
