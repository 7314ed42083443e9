// Stand-in for the maker's ad SDK black/white list updater (SDK internal repository.ConfigUpdater): no ad server here.
package repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Keeps the last server list it was given; there is no server to poll. */
object ConfigUpdater {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    var serverList: String? = null
        private set

    suspend fun applyServerList(json: String) {
        serverList = json
    }

    fun start() {}

    suspend fun runTask() {}
}
