/*
 * Handles a WeChat bind result. On success it saves the token, user and step number, clears the
 * stored sign date and resets WxLoginState.mIsWXButtonClick; on failure it shows a toast. Either
 * way, fallback runs last with whether the result was a Success.
 */
package app.presenter.coroutines

import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import app.dialog.AppContextHolder
import app.session.UserCache
import storage.GoldStorage as StepStorage
import app.util.ToastUtil
import app.wx.WxLoginState

/**
 * 微信绑定结果处理协程
 * 
 * 根据绑定结果：
 * 1. 成功：保存用户信息，初始化本地数据
 * 2. 失败：显示错误提示
 * 3. 回调结果给调用方
 */
class WxBindResultCoroutine(
    private val fallback: (Boolean) -> Unit
) : suspend (Result<UserBean>) -> Unit {

    override suspend fun invoke(value: Result<UserBean>) {
        var loginSuccess = false
        
        // The stored sign date is overwritten here, so a sign date left by an earlier account does
        // not carry over to this one.
        if (value is Result.Success) {
            loginSuccess = true
            val success = value
            
            // 1. 保存 Token
            UserCache.saveToken(AppContextHolder.getApplication(), success.data.token)
            
            // 2. 保存用户信息
            UserCache.saveUser(AppContextHolder.getApplication(), success.data)
            
            // 3. 保存步数
            StepStorage.saveStep(AppContextHolder.getApplication(), success.data.stepNumber)
            
            // 4. 重置签到日期
            AppContextHolder.getApplication()
                .getSharedPreferences("sign:lastDate", android.content.Context.MODE_PRIVATE)
                .edit()
                .putString("sign:lastDate", "")
                .apply()
                
            // 5. 重置登录标志位
            WxLoginState.mIsWXButtonClick = false
        }
        
        // A result that is neither Success nor Failure shows no toast but still reports false.
        if (value is Result.Failure) {
            ToastUtil.show("微信登录失败")
        }
        
        // 回调通知绑定结果
        fallback(loginSuccess)
    }
}
