package app.wx

/** True from the moment a WeChat login/bind request is sent until its answer has been handled. */
object WxLoginState {
    @JvmStatic
    var mIsWXButtonClick = false
}
