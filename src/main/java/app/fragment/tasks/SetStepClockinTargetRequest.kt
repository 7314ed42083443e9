/*
 * Sends the step clock-in target, passing the count as the string value of stepNumber, so 8000 is
 * sent as "8000".
 */
package app.fragment.tasks

import com.jallenia.base.data.net.getApi
import com.jallenia.teltarix.net.execute

/**
 * StepClockinFragment「设置步数打卡目标」请求，参数 stepNumber 为目标步数。
 */
internal suspend fun setStepClockinTargetRequest(steps: Int) = execute {
    val params = HashMap<String, String>()
    params.put("stepNumber", steps.toString())
    getApi().setStepClockinTarget(params)
}
