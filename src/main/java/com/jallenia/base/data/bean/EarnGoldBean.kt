/*
 * Holds the earn tab's data in one object: sign-in state and totals at the top level, three task
 * lists as nested classes. Each list starts empty rather than null, so callers can iterate it
 * before any data is filled in, and entries can be added or removed in place.
 */
package com.jallenia.base.data.bean

/**
 * Sign-in state and the earn-tab task lists.
 */
class EarnGoldBean {
    var doubleSignedSecret: String = ""
    var doubleSigned: Int = 0
    var continuityDays: Int = 0
    var point: Int = 0
    var money: Float = 0f
    var sportsClockInList: MutableList<SportsClockInList> = arrayListOf()
    var newbieTaskList: MutableList<NewbieTaskList> = arrayListOf()
    var pointDailyTaskList: MutableList<PointDailyTaskList> = arrayListOf()

    class SportsClockInList {
        var completeNumber: Int = 0
        var total: Int = 0
        var status: Int = 0
        var type: Int = 0
        var timeSlot: Int = 0
        var intervalSeconds: Int = 0
    }

    class NewbieTaskList {
        var type: Int = 0
        var isComplete: Int = 0
    }

    class PointDailyTaskList {
        var type: Int = 0
        var completeNumber: Int = 0
        var total: Int = 0
        var timeSlot: Int = 0
        var access: Int = 0
    }
}
