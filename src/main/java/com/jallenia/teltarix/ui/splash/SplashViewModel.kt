package com.jallenia.teltarix.ui.splash

import android.os.Build
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.net.getApi
import com.jallenia.base.data.net.execute
import com.google.gson.internal.c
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
        // The first lambda does the work; the second and third forward to the caller's callbacks.
        launch({
            // 登录参数
            val hashMap = HashMap<String, String>()
            hashMap["model"] = Build.MODEL

            // 渠道判断
            val realChannel = when {
                c.c("EMUI") -> "004" // 华为
                c.c("MIUI") -> "003" // 小米
                c.c("OPPO") -> "001" // OPPO
                c.c("VIVO") -> "002" // VIVO
                else -> "000"        // 默认渠道
            }
            hashMap["realChannel"] = realChannel

            execute { getApi().doRegisterTourist(HashMap<String, String>()) }
        }, {
            onSuccess()
        }, {
            onFailure()
        })
    }
}
