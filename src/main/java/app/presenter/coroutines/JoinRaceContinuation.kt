/*
 * Sends the given map to the join-race API call through execute.
 */
package app.presenter.coroutines

import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import java.util.HashMap

internal suspend fun joinRaceContinuation(map: HashMap<String, Int>) = execute {
   getApi().joinRace(map)
}
