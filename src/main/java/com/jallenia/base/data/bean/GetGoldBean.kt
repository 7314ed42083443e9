package com.jallenia.base.data.bean

/**
 * A granted reward with the new totals; doublePointSecret redeems the double when accessDoublePoint is 1.
 */
class GetGoldBean {
    var point: Int = 0
    var money: Float = 0f
    var receivePoint: Int = 0
    var doublePointSecret: String = ""
    var accessDoublePoint: Int = 0
}
