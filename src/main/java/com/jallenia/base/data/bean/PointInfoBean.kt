package com.jallenia.base.data.bean

/**
 * The user's gold and money totals.
 */
class PointInfoBean {
    var point: Int = 0
    var money: Float = 0f
}
