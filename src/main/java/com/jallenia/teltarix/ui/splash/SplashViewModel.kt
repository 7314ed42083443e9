/*
 * Performs the guest registration that SplashLoginActivity waits on. login builds a map from the
 * device model and a ROM-based channel code and sends it through doRegisterTourist inside launch.
 * On a Result.Success it stores the returned token and user in UserCache before calling onSuccess.
 * Any other result skips the saves but still calls onSuccess, while onFailure runs only from
 * launch's third callback.
 */
package com.jallenia.teltarix.ui.splash

import android.os.Build
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.net.getApi
import com.jallenia.base.data.net.execute
import app.session.UserCache
import com.blankj.utilcode.util.RomUtils
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.jallenia.teltarix.App
import java.util.HashMap

/**
 * 登录验证页的 ViewModel
 */
class SplashViewModel : BaseViewModel<Any>() {

    /**
     * 执行游客登录验证
     */
    fun login(
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        launch({
            // 登录参数
            val hashMap = HashMap<String, String>()
            hashMap["model"] = Build.MODEL

            // 渠道判断
            val realChannel = when {
                // The checks run in order, so the first matching ROM decides the code, and any
                // unmatched device gets the default.
                RomUtils.isHuawei() -> "004" // 华为
                RomUtils.isXiaomi() -> "003" // 小米
                RomUtils.isOppo() -> "001" // OPPO
                RomUtils.isVivo() -> "002" // VIVO
                else -> "000"        // 默认渠道
            }
            hashMap["realChannel"] = realChannel

            execute { getApi().doRegisterTourist(hashMap) }
        }, { result ->
            // 保存游客账号，之后的请求带上它的 token
            if (result is Result.Success<*>) {
                // The cast assumes the success data is a UserBean. Any other type would throw
                // ClassCastException inside this callback.
                val user = result.data as UserBean
                // The token and user are saved through the application context, so no activity
                // reference is needed.
                UserCache.saveToken(App.appContext, user.token)
                UserCache.saveUserInfo(App.appContext, user)
            }
            onSuccess()
        }, {
            onFailure()
        })
    }
}
