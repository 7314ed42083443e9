/*
 * Plain holder of the wheel's counters; all four start at zero.
 */
package com.jallenia.base.data.bean

/**
 * Lucky wheel state.
 */
class LuckBean {
    var mobileFragment: Int = 0
    var todayLeftNumber: Int = 0
    var remainNumber: Int = 0
    var timeSlot: Int = 0
}
