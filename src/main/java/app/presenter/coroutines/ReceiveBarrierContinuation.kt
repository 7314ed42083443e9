/*
 * Calls the barrier API with an empty map through execute.
 */
package app.presenter.coroutines

import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import java.util.HashMap

internal suspend fun receiveBarrierContinuation() = execute {
   getApi().barrier(HashMap())
}
