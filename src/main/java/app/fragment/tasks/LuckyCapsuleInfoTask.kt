/*
 * Fetches lucky capsule info by calling getLuckyCapsuleInfo with an empty parameter map, wrapped
 * in execute.
 */
package app.fragment.tasks

import com.jallenia.base.data.net.getApi
import com.jallenia.teltarix.net.execute

/**
 * 获取幸运胶囊信息
 */
class LuckyCapsuleInfoTask {
    suspend fun run() = execute {
        LuckyCapsuleInfoRequest().request()
    }

    private class LuckyCapsuleInfoRequest {
        suspend fun request() = getApi().getLuckyCapsuleInfo(
            HashMap()
        )
    }
}
