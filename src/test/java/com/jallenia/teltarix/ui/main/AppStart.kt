package com.jallenia.teltarix.ui.main

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.session.ActivityStack
import app.session.UserCache
import com.csch.moneywalk.R
import com.jallenia.teltarix.ui.splash.SplashActivity
import com.jallenia.teltarix.ui.splash.SplashLoginActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.TestServer
import stubserver.Users

/** The app's start for the main screen's tests: stand-in server, tourist login, privacy consent. */
object AppStart {
    fun startServer() {
        ActivityStack.activities.clear()
        TestServer.start()
    }

    fun stopServer() {
        TestServer.stop()
    }

    /** Runs the main looper until [done] holds (or the wait is over); tells whether it held. */
    fun idleUntil(waitMillis: Long = 10_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + waitMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            if (System.currentTimeMillis() > deadline) return false
            Thread.sleep(20)
        }
    }

    private fun nextStarted(): Intent {
        var intent: Intent? = null
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /** Launcher -> tourist login -> splash -> privacy "agree" -> the main screen, set up and shown. */
    fun main(): ActivityController<MainActivity> {
        Robolectric.buildActivity(SplashLoginActivity::class.java).setup()
        Robolectric.buildActivity(SplashActivity::class.java, nextStarted()).setup()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_allow).performClick()
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted()).setup()
        idleUntil(2_000) { false }
        return main
    }

    /** The stand-in server's record of the logged-in user. */
    fun serverUser() = Users.byToken.getValue(UserCache.getToken(RuntimeEnvironment.getApplication()))
}
