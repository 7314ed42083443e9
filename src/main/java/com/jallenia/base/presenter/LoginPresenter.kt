/*
 * Swaps the current account for a fresh tourist account. logout registers a tourist under a newly
 * generated random device id. On a successful response it stores the returned token, user info and
 * step number, then resets two preference values and only then calls the caller's callback.
 * Non-success results end silently, and errors go to UnstableNetworkToast. wxLogin just starts a
 * WeChat login tagged "person" and ignores its activity argument.
 */
package com.jallenia.base.presenter

import android.content.Context
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import android.app.Activity
import app.presenter.coroutines.UnstableNetworkToast
import app.wx.WxHelper
import mvp.IView
import app.session.UserCache
import storage.GoldStorage
import java.util.UUID

class LoginPresenter : BasePresenter<IView<*>>() {
    // 快速注销
    fun logout(context: Context, onSuccess: () -> Unit) {
        launch(
            block = {
                val params = HashMap<String, String>()
                // 如果要游客登陆 用新的deviceId
                val deviceId = UUID.randomUUID().toString()
                params["deviceId"] = deviceId
                execute { getApi().doRegisterTourist(params) }
            },
            onSuccess = { result ->

                if (result is Result.Success) {
                    val userInfoBean = result.data
                    // The token, user info and step number all come from the same response object.
                    UserCache.saveToken(context, userInfoBean.token)
                    UserCache.saveUserInfo(context, userInfoBean)
                    GoldStorage.saveStepNumber(context, userInfoBean.stepNumber)

                    // Resets the red packet close counter to 0 and the last sign date to the empty
                    // string, so neither value from before the account switch carries over.
                    context.getSharedPreferences("redPacket:close", Context.MODE_PRIVATE)
                        .edit()
                        .putInt("redPacket:close", 0)
                        .apply()

                    context.getSharedPreferences("sign:lastDate", Context.MODE_PRIVATE)
                        .edit()
                        .putString("sign:lastDate", "")
                        .apply()

                    // The callback runs only on Result.Success; any other result finishes without
                    // notifying the caller.
                    onSuccess.invoke()

                }

            },
            onError = UnstableNetworkToast()
        )
    }

    // 微信登录（绑定）：微信的回答带着 "person" 回到 WXEntryActivity
    fun wxLogin(activity: Activity) = WxHelper().login("person")
}
