// Stand-in for Tencent GDT (com.qq.e.union:union, not served): the bidding notices of an ad.
package com.qq.e.comm.pi

interface IBidding {
    fun sendWinNotification(price: Int)

    fun sendLossNotification(price: Int, reason: Int, adnId: String?)
}
