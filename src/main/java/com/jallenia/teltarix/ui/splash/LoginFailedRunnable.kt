package com.jallenia.teltarix.ui.splash

import app.util.ToastUtil

/**
 * A failed guest login on SplashLoginActivity: tells the user and closes the page, since nothing
 * can load without a session.
 */
class LoginFailedRunnable(private val activity: SplashLoginActivity) : Runnable {
    override fun run() {
        ToastUtil.showToast("网络异常，请检查网络后重试")
        activity.finish()
    }
}
