package com.jallenia.base.data.bean

/**
 * A health clock-in reward with the new totals.
 */
class RedPacketCoinData {
    var accessDoublePoint: Int = 0
    var receivePoint: Int = 0
    var point: Int = 0
    var money: Double = 0.0
    var doublePointSecret: String = ""
}
