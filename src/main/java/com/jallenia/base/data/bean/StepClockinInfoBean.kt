package com.jallenia.base.data.bean

/**
 * Step clock-in: status 1 means clocked in today, stepNumber the chosen target (0 = none).
 */
class StepClockinInfoBean {
    var status: Int = 0
    var stepNumber: Int = 0
}
