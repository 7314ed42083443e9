package com.jallenia.base.data.bean

/**
 * The withdraw amounts offered, as strings like "0.3".
 */
class WithdrawMoney {
    var withdrawMoneyList: ArrayList<String> = arrayListOf()
}
