package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher screens start their loading requests on. */
object DispatcherHolder {
    @JvmStatic
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
