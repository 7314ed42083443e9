/*
 * Splash screen built on SplashAdLauncherActivity that fills in three hooks. n returns 2, and q
 * shows the privacy dialog with the given FloatController wrapped in both its accept and exit
 * callbacks. p posts OpenMainRunnable to the UI thread.
 */
package com.jallenia.teltarix.ui.splash

import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity
import ad.loader.FloatController
import app.dialog.DialogHelper
import callback.SplashDismissCallback
import privacy.SplashPrivacyCallback

class SplashActivity : SplashAdLauncherActivity() {

    override fun n(): Int {
        return 2
    }

    override fun q(runnable: FloatController) {
        DialogHelper.showPrivacyDialog(
            this,
            true,
            true,
            onOK = SplashPrivacyCallback(runnable, this),
            onExit = SplashDismissCallback(runnable)
        )
    }

    override fun p() {
        runOnUiThread(OpenMainRunnable(this))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
