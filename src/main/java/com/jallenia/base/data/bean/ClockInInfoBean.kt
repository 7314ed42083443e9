/*
 * Plain holder of the clock-in state; every field starts at zero, sence at null.
 */
package com.jallenia.base.data.bean

/**
 * Early-rise / early-sleep clock-in state.
 */
class ClockInInfoBean {
    var currentClockInType: Int = 0
    var isOvertime: Int = 0
    var access: Int = 0
    var sence: Int? = null
    var timeSlot: Int = 0
}
