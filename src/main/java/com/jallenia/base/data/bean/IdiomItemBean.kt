package com.jallenia.base.data.bean

/**
 * One cell of the idiom grid (client side only).
 */
class IdiomItemBean {
    var isShowWorld: Boolean = false
    var isAnswer: Boolean = false
    var world: String = ""
}
