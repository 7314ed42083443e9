package com.jallenia.teltarix.ui.splash

import app.util.ToastUtil

/**
 * The app's merged Runnable. Kind 2 (the only kind constructed) handles a failed guest login on
 * SplashLoginActivity: it tells the user and closes the page, since nothing can load without a
 * session.
 */
class LoginFailedRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        val activity = target as SplashLoginActivity
        ToastUtil.showToast("网络异常，请检查网络后重试")
        activity.finish()
    }
}
