/*
 * Runs the settings page over the stub server with a cached, bound user holding the token
 * old-token. The first test reads the version line, opens the privacy, service and personal pages,
 * checks for an update, clears a seeded image cache file and logs out. The second test cancels the
 * account instead. Both go through confirm for the page's dialogs, and both then expect the main
 * screen to start, the token to change and the page to finish. nextStarted polls rather than
 * reading once, because an activity start may only come after later looper work.
 */
package com.jallenia.teltarix.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.dialog.AppConfig
import app.session.UserCache
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.csch.moneywalk.R
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.teltarix.App
import com.jallenia.teltarix.ui.main.MainActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.TestServer

/** Settings: version, its pages, clear cache, check update, logout and account cancellation. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    @Before
    fun startServer() {
        TestServer.start()
        // A logged-in (bound) user: the personal row, logout and cancellation are shown.
        UserCache.saveToken(App.appContext, "old-token")
        UserCache.saveUserInfo(App.appContext, UserBean().apply { valid = 1; token = "old-token" })
    }

    @After
    fun stopServer() {
        TestServer.stop()
    }

    /** Runs the main looper until the app starts an activity (or the wait is over). */
    private fun nextStarted(waitMillis: Long = 10_000): Intent? {
        // Polls every 20 ms until the deadline, idling the main looper each round so posted
        // callbacks run; it returns null if nothing started within the wait, 10 s by default.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + waitMillis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            app.nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun confirm(activity: SettingActivity, id: Int) {
        // Taps the row, then the positive button of the latest dialog, which must be a
        // MaterialDialog or the cast fails, then runs the looper once.
        activity.findViewById<View>(id).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun settingsShowTheVersionOpenTheirPagesClearTheCacheAndLogOut() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals("1.0.0", AppConfig.version)
        // The channel comes from AppConfig, so only the version prefix and the trailing 000 are
        // fixed here.
        assertEquals("V1.0.0 ${AppConfig.adChannel} 000", activity.findViewById<TextView>(R.id.tv_channel).text.toString())

        activity.findViewById<View>(R.id.rl_yinsi).performClick()
        // Only the URL is checked for the privacy row; the service row below also checks the
        // target class and the title.
        assertEquals(AppConfig.policyUrl, nextStarted()!!.getStringExtra(WebViewActivity.WEB_URL))
        activity.findViewById<View>(R.id.rl_fuwu).performClick()
        val service = nextStarted()!!
        assertEquals(WebViewActivity::class.java.name, service.component!!.className)
        assertEquals("使用服务协议", service.getStringExtra(WebViewActivity.WEB_TITLE))
        assertEquals(AppConfig.serviceUrl, service.getStringExtra(WebViewActivity.WEB_URL))
        activity.findViewById<View>(R.id.rl_personal).performClick()
        assertEquals(PersonalActivity::class.java.name, nextStarted()!!.component!!.className)

        activity.findViewById<View>(R.id.rl_check_update).performClick()
        // With no newer version, the toast names the current one and the red dot stays hidden.
        assertEquals("当前已是最新版本 1.0.0", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.iv_red).visibility)

        // Seeds one file under the image cache directory so the clear can be seen to remove it.
        val cached = File(activity.cacheDir, "image_manager_disk_cache/page.0").apply { parentFile!!.mkdirs(); writeText("x") }
        confirm(activity, R.id.rl_clear_cache)
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast())
        assertFalse(cached.exists())

        // Logout: a new tourist replaces the user, every page closes and the main screen opens.
        confirm(activity, R.id.tv_login_out)
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        // The new token must differ from the seeded one and must not be empty, which shows a
        // replacement user was registered.
        assertNotEquals("old-token", UserCache.getToken(App.appContext))
        assertTrue(UserCache.getToken(App.appContext).isNotEmpty())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun accountCancellationAlsoReplacesTheUserWithANewTourist() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        confirm(activity, R.id.tv_zhuxiao)
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        assertNotEquals("old-token", UserCache.getToken(App.appContext))
        // valid 0 separates the replacement from the bound user seeded with valid 1 in setup.
        assertEquals(0, UserCache.getUserInfo(App.appContext).valid)
        assertTrue(activity.isFinishing)
    }
}
