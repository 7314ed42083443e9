/*
 * Logs in with a mobile number and verification code. It shows a loading dialog and sends both
 * values as request parameters. On success it stores the token, user info and step number, clears
 * the last sign date, calls the callback and shows a toast. A Failure shows the server message or
 * a default code error, and an Error shows the default. The loading dialog is dismissed and its
 * reference cleared for every result and on the error path.
 */
package com.jallenia.base.presenter

import android.app.Activity
import android.content.Context
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import app.dialog.AppContextHolder
import app.dialog.LoadingDialog
import mvp.IView
import app.session.UserCache
import storage.GoldStorage
import app.util.ToastUtil

class PhoneLoginActivityPresenter : BasePresenter<IView<*>>() {

    // 手机号码登陆
    fun phoneLogin(
        activity: Activity?,
        mobile: String,
        verifyCode: String,
        onSuccess: () -> Unit
    ) {
        // A null activity returns before the dialog is shown, so there is nothing to dismiss.
        if (activity == null) {
            ToastUtil.show("当前网络不稳定，请重新操作")
            return
        }
        LoadingDialog.showLoading(activity, "加载中")
        launch(
            block = {
                val params = HashMap<String, String>()
                params["mobile"] = mobile
                params["verifyCode"] = verifyCode
                execute { getApi().phoneLogin(params) }
            },
            onSuccess = { result ->
                if (result is Result.Success) {
                    val token = result.data.token
                    UserCache.saveToken(AppContextHolder.getContext(), token)
                    UserCache.saveUserInfo(AppContextHolder.getContext(), result.data)
                    GoldStorage.saveStepNumber(AppContextHolder.getContext(),result.data.stepNumber)

                    // The last sign date becomes the empty string, as in LoginPresenter.logout.
                    AppContextHolder.getContext().getSharedPreferences("sign:lastDate", Context.MODE_PRIVATE).edit().run {
                        putString("sign:lastDate", "")
                        apply()
                    }
                    // The callback runs before the success toast is shown.
                    onSuccess.invoke()
                    ToastUtil.show("绑定成功")
                }
                // 请求失败
                if (result is Result.Failure) {

                    // An empty error message falls back to the same text used for Result.Error.
                    if (result.errorMsg.isEmpty()) {
                        ToastUtil.show("验证码错误")
                    } else {
                        ToastUtil.show(result.errorMsg)
                    }
                }
                // 请求错误
                if (result is Result.Error) {

                    ToastUtil.show("验证码错误")
                }
                val dialog = LoadingDialog.dialog
                if (dialog != null && dialog.isShowing) {
                    // This runs after every result type, and the reference is cleared afterwards
                    // even when the dialog was already hidden.
                    dialog.dismiss()
                }
                LoadingDialog.dialog = null
            },
            onError = {
                ToastUtil.showMessage("当前网络不稳定，请重新操作")
                val dialog = LoadingDialog.dialog
                if (dialog != null && dialog.isShowing) {
                    // The error path repeats the same cleanup, so the dialog also closes when the
                    // request fails this way.
                    dialog.dismiss()
                }
                LoadingDialog.dialog = null
            }
        )
    }


}
