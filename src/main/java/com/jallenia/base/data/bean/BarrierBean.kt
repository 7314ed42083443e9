package com.jallenia.base.data.bean

/**
 * A level (barrier), capsule or envelope reward with the new totals.
 */
class BarrierBean {
    var doublePointSecret: String = ""
    var accessDoublePoint: Int = 0
    var receivePoint: Int = 0
    var point: Int = 0
    var money: Float = 0f
}
