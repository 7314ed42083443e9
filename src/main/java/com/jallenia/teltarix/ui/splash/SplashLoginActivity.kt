/*
 * Shows a splash screen with a looping progress bar while it makes sure a session token exists.
 * With a stored token it runs ActivityAction(4, this) at once. Otherwise it asks SplashViewModel
 * for a guest login, then runs the same action on success or LoginFailedRunnable on failure.
 * onDestroy dismisses both loading dialogs and cancels the animator so none outlives the activity.
 */
package com.jallenia.teltarix.ui.splash

import config.ConfigUtil
import util.DeviceUtils
import android.animation.ObjectAnimator
import android.view.View
import android.widget.TextView
import app.teltarix.handlers.ActivityAction
import app.dialog.AesUtils
import app.session.UserCache
import com.jallenia.base.base.BaseActivity
import com.jallenia.teltarix.databinding.ActivitySplashBinding
import com.csch.moneywalk.R
import widget.LoadingDialog

class SplashLoginActivity : BaseActivity<SplashViewModel, ActivitySplashBinding>() {

    var progressAnimator: ObjectAnimator? = null
    var dialog: LoadingDialog? = null

    companion object {
        const val DEFAULT_CODE = 0
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initDataObserver() {}

    override fun initView() {
        // On small screens the ll_center block is hidden.
        if (DeviceUtils.isSmallScreen(this)) {
            binding.root.findViewById<View>(R.id.ll_center)?.visibility = View.GONE
        }

        if (ConfigUtil.isReviewMode()) {
            binding.root.findViewById<TextView>(R.id.tv_desc_splash)?.text = "天天运动，身体健康"
        }

        // Cancels any animator still running before the field is replaced. On the first call the
        // field is null, so this does nothing.
        progressAnimator?.takeIf { it.isRunning }?.cancel()

        // Animates the bar's progress property from 0 to 100 every 5000 ms and repeats
        // indefinitely, so the bar loops and does not track the login.
        progressAnimator = ObjectAnimator.ofInt(binding.progressLayout.progressBar, "progress", 0, 100).apply {
            duration = 5000
            repeatCount = ObjectAnimator.INFINITE
            start()
        }

        if (UserCache.getToken(this).isNotEmpty()) {
            runOnUiThread { ActivityAction(4, this)() }
        } else {
            mViewModel.login(
                onSuccess = { runOnUiThread { ActivityAction(4, this)() } },
                onFailure = {
                    if (!isDestroyed) {
                        // The failure runnable is skipped once the activity is destroyed.
                        runOnUiThread(LoginFailedRunnable(this))
                    }
                }
            )
        }
    }

    override fun onDestroy() {
        // AesUtils.loadingDialog is a shared static slot. It is dismissed only if it is showing,
        // then nulled so the slot keeps no reference to this window.
        AesUtils.loadingDialog?.takeIf { it.isShowing }?.dismiss()
        AesUtils.loadingDialog = null
        dialog?.dismiss()
        progressAnimator?.cancel()
        super.onDestroy()
    }
}
