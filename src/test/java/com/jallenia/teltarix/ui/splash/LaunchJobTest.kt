/*
 * Walks the launch sequence one activity at a time under Robolectric. Each test builds the
 * activities itself, and nextStarted only captures the intent the app asked to start; the test
 * then launches that intent by hand. A fresh test server runs for each test, and reviewMode is set
 * back to "0" afterwards, so a review-mode screen from one test does not carry into the next. The
 * tests check what login stores in UserCache, what the privacy dialog stores in preferences, and
 * the main screen's tab list.
 */
package com.jallenia.teltarix.ui.splash

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.SpHelper
import app.session.UserCache
import com.csch.moneywalk.R
import com.jallenia.teltarix.App
import com.jallenia.teltarix.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.TestServer

/** Launch job: tourist login, privacy consent, splash ad, the main screen's tabs. */
@RunWith(RobolectricTestRunner::class)
class LaunchJobTest {

    @Before
    fun startServer() {
        TestServer.start()
    }

    @After
    fun stopServer() {
        TestServer.stop()
        GlobalContext.get().setProperty("reviewMode", "0")
    }

    /** Runs the main looper until the app starts an activity (or the wait is over). */
    private fun nextStarted(waitMillis: Long = 10_000): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + waitMillis
        // Each pass drains the main looper's queue, then sleeps 20 ms so work finishing on other
        // threads can post to it. Null after waitMillis means no activity was started.
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            app.nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /** The consent the privacy dialog stores ("agree"), or null. */
    private fun consent(): String? =
        RuntimeEnvironment.getApplication().getSharedPreferences("policy:agree", 0).getString("policy:agree", null)

    /**
     * setClass points the intent at cls, so an empty Intent or a captured one can be launched as
     * the wanted activity. setup() then takes it through create, start and resume.
     */
    private fun <T : Activity> start(intent: Intent, cls: Class<T>): T =
        Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get()

    @Test
    fun touristLoginStoredAndPrivacyAgreeReachesMainWithItsTabs() {
        val login = start(Intent(), SplashLoginActivity::class.java)
        assertEquals(SplashActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(login.isFinishing)
        val token = UserCache.getToken(App.appContext)
        // The token must be non-empty and must match the token inside the cached user info.
        assertTrue(token.isNotEmpty())
        assertEquals(token, UserCache.getUserInfo(App.appContext).token)

        val splash = start(Intent(), SplashActivity::class.java)
        val privacy = ShadowDialog.getLatestDialog()
        assertTrue(privacy.isShowing)
        privacy.findViewById<TextView>(R.id.tv_allow).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        // Agreeing stores consent in two places: a true flag through SpHelper and the string agree
        // in the policy:agree preferences.
        assertEquals(true, SpHelper.get("is_accept_agreement", false))
        assertEquals("agree", consent())
        assertTrue(splash.isFinishing)

        val main = start(Intent(), MainActivity::class.java)
        val tabs = main.findViewById<LinearLayout>(R.id.tab_container)
        assertEquals(main.tabTitles.size, tabs.childCount)
        assertEquals(listOf("首页", "奖励", "摇一摇", "我的"), main.tabTitles)
        assertEquals("首页", tabs.getChildAt(0).findViewById<TextView>(R.id.tv_title).text.toString())
        // In review mode the shake tab is left out.
        GlobalContext.get().setProperty("reviewMode", "1")
        // Only a MainActivity built after the property change is checked for the three-tab layout.
        val review = start(Intent(), MainActivity::class.java)
        assertEquals(3, review.findViewById<LinearLayout>(R.id.tab_container).childCount)

        // A second start finds the stored token and skips the login.
        start(Intent(), SplashLoginActivity::class.java)
        // On the second start, the login activity goes straight to the splash and the stored token
        // stays the same.
        assertEquals(SplashActivity::class.java.name, nextStarted()!!.component!!.className)
        assertEquals(token, UserCache.getToken(App.appContext))
    }

    @Test
    fun privacyExitClosesTheApp() {
        val splash = start(Intent(), SplashActivity::class.java)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_not_allow).performClick()
        // Refusing starts nothing within 2 s, finishes the splash and stores no consent.
        assertNull(nextStarted(2_000))
        assertTrue(splash.isFinishing)
        assertNull(consent())
    }
}
