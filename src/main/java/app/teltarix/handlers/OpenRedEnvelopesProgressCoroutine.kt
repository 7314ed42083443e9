package app.teltarix.handlers

import com.jallenia.base.data.net.getApi
import com.jallenia.teltarix.net.execute

// Loads the red envelope progress through the festival request wrapper.
val openRedEnvelopesProgressCoroutine: suspend () -> Any? = {
    execute { getApi().getOpenRedEnvelopesProgress(HashMap<String, String>()) }
}
