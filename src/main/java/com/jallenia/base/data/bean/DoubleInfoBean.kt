package com.jallenia.base.data.bean

/**
 * Double-gold mode: startDoublePoint 1 means on, leftSeconds the time it still runs.
 */
class DoubleInfoBean {
    var startDoublePoint: Int = 0
    var leftSeconds: Int = 0
}
