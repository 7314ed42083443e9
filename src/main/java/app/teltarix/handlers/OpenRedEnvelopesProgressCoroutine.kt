package app.teltarix.handlers

import com.jallenia.base.data.net.getApi
import com.jallenia.teltarix.net.execute

// Loads the red envelope progress through the festival request wrapper.
val openRedEnvelopesProgressCoroutine: suspend () -> com.jallenia.base.data.net.Result<*> = {
    execute { getApi().getOpenRedEnvelopesProgress(HashMap<String, String>()) }
}
