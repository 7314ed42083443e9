package com.jallenia.base.data.bean

/**
 * One floating bubble of the home page (client side only).
 */
class RandomDataBean {
    var status: Int? = null
    var point: Int = 0
    var randomType: Int = 0
    var h5Type: Int = 0
}
