package com.jallenia.base.data.bean

/**
 * A progress count (levels passed in a row, envelopes opened).
 */
class StormBean {
    var continuityNumber: Int = 0
}
