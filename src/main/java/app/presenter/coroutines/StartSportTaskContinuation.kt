/*
 * Sends the map to the startSportPoint path through the startSport API call, wrapped by execute,
 * and returns its result.
 */
package app.presenter.coroutines

import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import java.util.HashMap

internal suspend fun startSportTaskContinuation(map: HashMap<String, String>) = execute {
   getApi().startSport("/point/startSportPoint", map)
}
