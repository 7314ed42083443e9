package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher screens start their loading requests on (also imported as u7.DispatcherHolder). */
object DispatcherHolder {
    @JvmStatic
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
