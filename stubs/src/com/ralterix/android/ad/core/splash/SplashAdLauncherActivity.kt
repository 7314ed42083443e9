// Stand-in for the maker's ad SDK splash screen (com.ralterix.android.ad.core.splash.SplashAdLauncherActivity).
package com.ralterix.android.ad.core.splash

import ad.loader.AdLoaders
import ad.loader.FloatController
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.ralterix.android.ad.repository.localcache.AdLocalCache

/**
 * The splash screen the app's splash extends: while the user's privacy consent is missing it asks
 * [q] for the privacy dialog; then it runs the splash ad, and when the ad ends it goes on with [p].
 */
open class SplashAdLauncherActivity : FragmentActivity() {
    class Stats {
        var finishedCount = 0
    }

    private val stats = Stats()

    val pendingTasks: MutableList<Runnable> = ArrayList()

    lateinit var adContainer: FrameLayout

    fun getStats(): Stats = stats

    /** The splash mode the app asks for. */
    open fun n(): Int = 0

    /** Shows the privacy dialog; its agree ends with [FloatController.release], its exit with [FloatController.abort]. */
    internal open fun q(runnable: FloatController) {
        runnable.release()
    }

    /** Leaves the splash screen. */
    open fun p() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adContainer = FrameLayout(this)
        setContentView(adContainer)
        if (AdLocalCache.isPrivacyAgree()) {
            startSplashAd()
        } else {
            q(PrivacyController())
        }
    }

    private fun startSplashAd() {
        AdLoaders.loadSplashAd(this, adContainer, false, {}, {}) {
            pendingTasks.clear()
            getStats().finishedCount++
            launchNext(this)
        }
    }

    /** The privacy dialog's controller: agreeing records the consent and starts the splash ad; exit closes the screen. */
    private inner class PrivacyController : FloatController {
        private var onDismiss: (() -> Unit)? = null

        override fun setDismissCallback(onDismiss: (() -> Unit)?) {
            this.onDismiss = onDismiss
        }

        override fun release() {
            AdLocalCache.setPrivacyAgree(true)
            onDismiss?.invoke()
            startSplashAd()
        }

        override fun abort() {
            onDismiss?.invoke()
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun launchNext(activity: SplashAdLauncherActivity) {
            activity.p()
        }
    }
}
