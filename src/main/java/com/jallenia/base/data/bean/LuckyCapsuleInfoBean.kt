/*
 * Plain holder of capsule state; drawValue starts as an empty list.
 */
package com.jallenia.base.data.bean

/**
 * Lucky capsule state.
 */
class LuckyCapsuleInfoBean {
    var multiple: Int = 0
    var status: Int = 0
    var drawValue: List<Int> = arrayListOf()
}
