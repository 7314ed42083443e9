package com.ralterix.android.tools.network.model

/**
 * A shake red-packet reward with the new totals; doublePointSecret redeems the double.
 */
class RedPacketCoinData {
    var accessDoublePoint: Int = 0
    var receivePoint: Int = 0
    var point: Int = 0
    var money: Float = 0f
    var doublePointSecret: String = ""
}
