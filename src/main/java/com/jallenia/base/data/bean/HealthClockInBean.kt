package com.jallenia.base.data.bean

/**
 * Health clock-in prompt and the days clocked in.
 */
class HealthClockInBean {
    var prompt: String = ""
    var days: Int = 0
}
