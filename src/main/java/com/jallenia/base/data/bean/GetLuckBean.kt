package com.jallenia.base.data.bean

/**
 * Result of one lucky wheel draw.
 */
class GetLuckBean {
    var index: Int = 0
    var timeSlot: Int = 0
    var mobileFragment: Int = 0
    var receivePoint: Int = 0
    var point: Int = 0
    var money: Double = 0.0
    var receiveMobileFragment: Int = 0
}
