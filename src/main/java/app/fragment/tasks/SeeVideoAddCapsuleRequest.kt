/*
 * Calls seeViedoAddLuckyCapsuleNum with an empty parameter map and returns whatever execute
 * produces around it.
 */
package app.fragment.tasks

import com.jallenia.base.data.net.getApi
import com.jallenia.teltarix.net.execute

/**
 * LuckyCapsuleFragment「看视频增加幸运宝箱次数」请求。
 */
internal suspend fun seeVideoAddCapsuleRequest() = execute {
    val params = HashMap<String, String>()
    getApi().seeViedoAddLuckyCapsuleNum(params)
}
