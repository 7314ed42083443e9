package com.jallenia.base.data.bean

/**
 * Step race enrolment: 1 means joined for that day.
 */
class RaceBean {
    var todayStatus: Int = 0
    var tomorrowStatus: Int = 0
    var yesterdayStatus: Int = 0
}
