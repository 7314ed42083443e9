package com.jallenia.teltarix.ui.splash

import android.content.Intent
import com.jallenia.teltarix.ui.main.MainActivity

/**
 * Leaves the splash screen once the splash ad is over: opens MainActivity and closes
 * SplashActivity.
 */
class OpenMainRunnable(private val activity: SplashActivity) : Runnable {
    override fun run() {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
