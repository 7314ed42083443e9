/*
 * Fetches step clock-in info by calling getStepClockinInfo with an empty parameter map inside
 * execute.
 */
package app.fragment.tasks

import com.jallenia.base.data.net.getApi
import com.jallenia.teltarix.net.execute

/**
 * 获取步数打卡信息
 */
class StepClockinInfoTask {
    suspend fun run() = execute {
        StepClockinInfoRequest().request()
    }

    private class StepClockinInfoRequest {
        suspend fun request() = getApi().getStepClockinInfo(
            HashMap()
        )
    }
}
