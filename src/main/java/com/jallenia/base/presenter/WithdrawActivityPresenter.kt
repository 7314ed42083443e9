package com.jallenia.base.presenter

import androidx.lifecycle.MutableLiveData
import mvp.IBaseView

/**
 * Withdraw page: the amounts offered (filled by the withdraw-amount request) and the payout
 * method the server names.
 */
class WithdrawActivityPresenter : BasePresenter<IBaseView<*>>() {

    val withdrawMoneyLiveData = MutableLiveData<ArrayList<String>>()

    // 同一份提现金额列表的其他名称
    val liveData: MutableLiveData<ArrayList<String>> get() = withdrawMoneyLiveData
    val amountList: MutableLiveData<ArrayList<String>> get() = withdrawMoneyLiveData
    val options: MutableLiveData<ArrayList<String>> get() = withdrawMoneyLiveData
    val withdrawOptions: MutableLiveData<ArrayList<String>> get() = withdrawMoneyLiveData

    // 提现方式（服务端 withdrawMethod，4 需勾选协议）
    var selectedOption: Int = 0

    val withdrawMode: Int get() = selectedOption
}
