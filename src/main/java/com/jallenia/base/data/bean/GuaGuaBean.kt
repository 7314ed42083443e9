package com.jallenia.base.data.bean

/**
 * Scratch-card state and the reward of the last card.
 */
class GuaGuaBean {
    var timeSlot: Int = 0
    var todayComplete: Boolean = false
    var remainNumber: Int = 0
    var receivePoint: Int = 0
    var point: Int = 0
    var money: Float = 0f
}
