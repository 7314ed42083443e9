package com.jallenia.teltarix.ui.splash

import android.content.Intent
import com.jallenia.teltarix.ui.main.MainActivity

/**
 * The app's merged Runnable. Kind 3 (the only kind constructed) leaves the splash screen once the
 * splash ad is over: it opens MainActivity and closes SplashActivity.
 */
class OpenMainRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        val activity = target as SplashActivity
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
