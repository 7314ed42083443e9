package com.jallenia.base.data.bean

/**
 * The signed-in (or tourist) account as the server sends it; stored as JSON by UserCache.
 */
class UserBean {
    var id: Long = 0
    var token: String = ""
    var point: Int = 0
    var money: Float = 0f
    var startDoublePoint: Int = 0
    var stepNumber: Int = 0
    var stepSalt: String = ""
    var bindWechat: Int = 0
    var bindMobile: Int = 0
    var valid: Int = 0
    var hasWithdraw: Int = 0
    var inviteCode: String? = null
    var nickname: String? = null
    var headimgurl: String? = null
}
