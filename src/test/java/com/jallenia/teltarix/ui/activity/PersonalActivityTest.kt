/*
 * Checks the personal page for an unbound account and the two ways it hands the app to a fresh
 * tourist. The test logs out to register a tourist, marks it valid 1 in the cache and opens the
 * page. Both bind rows invite binding, the invite code shows, and the phone row opens phone login
 * with from = 1. confirmReplacesTheAccount then confirms the logout dialog, and on a second page
 * the cancel-account dialog. Each time it expects the main screen in a new task, the page
 * finishing, a new token matching the cached user info with valid 0, and the stored sign date
 * overwritten.
 */
package com.jallenia.teltarix.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.session.UserCache
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.csch.moneywalk.R
import com.jallenia.base.presenter.LoginPresenter
import com.jallenia.teltarix.App
import com.jallenia.teltarix.ui.main.MainActivity
import com.jallenia.teltarix.ui.fragment.EarnJobs
import org.junit.After
import org.junit.Assert.assertEquals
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
import stubserver.TestServer

/** The personal page: bind states, the phone row, and logout / cancel-account to a new tourist. */
@RunWith(RobolectricTestRunner::class)
class PersonalActivityTest {

    @Before
    fun startServer() {
        TestServer.start()
    }

    @After
    fun stopServer() {
        TestServer.stop()
    }

    /**
     * Wraps the shared polling helper so a timeout fails the test at once.
     */
    private fun waitFor(cond: () -> Boolean) = assertTrue(EarnJobs.waitFor(done = cond))

    /**
     * Idles the main looper first so clicks that post their navigation have run, then pops the
     * next started activity, or null when there is none.
     */
    private fun started(): Intent? {
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    /** Confirms the page's dialog behind [id]; returns the token the new tourist got. */
    private fun confirmReplacesTheAccount(page: PersonalActivity, id: Int): String {
        val ctx = App.appContext
        val old = UserCache.getToken(ctx)
        // Seeds a stored sign date so the end of the helper can check that the account switch
        // overwrote it.
        ctx.getSharedPreferences("sign:lastDate", Context.MODE_PRIVATE).edit().putString("sign:lastDate", "2026-12-16").commit()
        page.findViewById<View>(id).performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        var main: Intent? = null
        // main keeps the first intent found, since started() pops it from the queue and a later
        // poll would return null.
        waitFor { main = main ?: started(); main != null }
        assertEquals(MainActivity::class.java.name, main!!.component!!.className)
        assertTrue(main!!.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(page.isFinishing)
        val token = UserCache.getToken(ctx)
        assertNotEquals(old, token)
        assertEquals(token, UserCache.getUserInfo(ctx).token)
        assertEquals(0, UserCache.getUserInfo(ctx).valid)
        assertEquals("", ctx.getSharedPreferences("sign:lastDate", Context.MODE_PRIVATE).getString("sign:lastDate", null))
        return token
    }

    @Test
    fun bindStatesPhoneRowAndLogoutOrCancelGiveANewTourist() {
        val ctx = App.appContext
        var registered = false
        // logout registers a new tourist in the background and calls back when done; the wait
        // holds until then.
        LoginPresenter().logout(ctx) { registered = true }
        waitFor { registered }
        val user = UserCache.getUserInfo(ctx)
        // The cached user is marked valid 1 before the page is built, so the page is set up for a
        // real account.
        user.valid = 1
        UserCache.saveUserInfo(ctx, user)

        val page = Robolectric.buildActivity(PersonalActivity::class.java).setup().get()
        assertEquals("去绑定 >", page.findViewById<TextView>(R.id.tv_phone_status).text.toString())
        assertEquals("去绑定 >", page.findViewById<TextView>(R.id.tv_wechat_status).text.toString())
        assertEquals(user.inviteCode, page.findViewById<TextView>(R.id.tv_code).text.toString())
        page.findViewById<View>(R.id.rl_phone).performClick()
        val phone = started()!!
        assertEquals(PhoneLoginActivity::class.java.name, phone.component!!.className)
        assertEquals(1, phone.getIntExtra("from", 0))

        val tourist = confirmReplacesTheAccount(page, R.id.tv_login_out)

        // Cancel account is offered to a real account only (valid 1).
        UserCache.getUserInfo(ctx).valid = 1
        // A second page is needed because the first one finished during logout.
        val again = Robolectric.buildActivity(PersonalActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.tv_logout).visibility)
        // Cancellation must yield yet another tourist, different from the one logout created.
        assertNotEquals(tourist, confirmReplacesTheAccount(again, R.id.tv_logout))
    }
}
