package com.jallenia.base.data.bean

/**
 * The latest withdraw record: withdrawStatus 0 pending, 1 paid, 2 failed.
 */
class WithdrawLogBean {
    var id: Long = -1L
    var withdrawStatus: Int = 0
    var retryStatus: Int = 0
    var withdrawMoney: String? = null
    var applyFailReason: String? = null
    var failReason: String? = null
    var realName: String? = null
    var mobile: String? = null
    var idCardNo: String? = null
}
