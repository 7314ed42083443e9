/*
 * Publishes connectivity through a shared StateFlow that starts false, is set true by onAvailable
 * and false by onLost, and logs each change. One shared instance is kept in the companion.
 */
package app.core

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow

class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
    companion object {
        val instance = NetworkStateCallback()
        val networkState = MutableStateFlow(false)
    }

    override fun onAvailable(network: Network) {
        networkState.value = true
        AdLogger.logInfo("CJAdSdk.AdHttp", "network onAvailable")

    }

    override fun onLost(network: Network) {
        networkState.value = false
        AdLogger.logInfo("CJAdSdk.AdHttp", "network onLost")
    }
}
