package withdraw

import app.config.UrlConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The service agreement page the certification dialog links to, from the app's settings; the
 * callback gets (true, url), or (false, "") when no address is set.
 */
suspend fun fetchWebUrl(callback: (Boolean, String) -> Unit) {
    val url = UrlConfig.serviceUrl()
    withContext(Dispatchers.Main) {
        callback(url.isNotEmpty(), url)
    }
}
