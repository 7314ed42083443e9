package com.jallenia.base.data.bean

/**
 * How withdrawals are paid out (mode 4 asks for the agreement checkbox).
 */
class WithdrawMethodBean {
    var withdrawMethod: Int = 0
}
