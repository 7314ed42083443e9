package com.jallenia.teltarix.ui.fragment

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.session.UserCache
import com.csch.moneywalk.R
import com.jallenia.base.presenter.LoginPresenter
import com.jallenia.teltarix.App
import com.jallenia.teltarix.ui.activity.AboutActivity
import com.jallenia.teltarix.ui.activity.ChooseLoginActivity
import com.jallenia.teltarix.ui.activity.FeedBackActivity
import com.jallenia.teltarix.ui.activity.PersonalActivity
import com.jallenia.teltarix.ui.activity.SportRecordActivity
import com.jallenia.teltarix.ui.activity.WithDrawActivity
import com.jallenia.teltarix.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.TestServer

/** The "我的" tab: the cached user's panel and the entries to the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class MyFragmentTest {

    @Before
    fun startServer() {
        TestServer.start()
    }

    @After
    fun stopServer() {
        TestServer.stop()
    }

    /**
     * EarnJobs.waitFor returns a Boolean rather than failing, so the assertion is what turns a
     * timeout into a test failure.
     */
    private fun waitFor(cond: () -> Boolean) = assertTrue(EarnJobs.waitFor(done = cond))

    /** Taps [id] and returns the class name of the screen the tap starts. */
    private fun opens(root: View, id: Int): String? {
        root.findViewById<View>(id).performClick()
        // Idling the main looper runs any work the click posted before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes the intent it returns, so the next call to opens cannot see
        // this tap's screen; it is null when the tap started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className
    }

    @Test
    fun myTabShowsTheCachedUserAndOpensItsEntries() {
        val ctx = App.appContext
        var registered = false
        // The logout callback sets the flag, and it runs only after the account has been replaced
        // by a new tourist.
        LoginPresenter().logout(ctx) { registered = true }
        waitFor { registered }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Index 3 is used both here and for tabFragments below, so the tapped tab and the cast
        // fragment must stay the same tab.
        main.findViewById<LinearLayout>(R.id.tab_container).getChildAt(3).performClick()
        val my = main.tabFragments[3] as MyFragment
        // The fragment's view is created later than the tab tap, so requireView would throw if it
        // were called before this wait.
        waitFor { my.view != null }
        val root = my.requireView()
        // This is the cached object itself; it is changed and saved again further down.
        val user = UserCache.getUserInfo(ctx)

        // A tourist (valid 0) sees the not-logged-in panel, and its gold and money.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.ll_not_login).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.ll_login).visibility)
        // The pattern "#,###" groups digits by thousands, so 12345 gives "12,345", as checked
        // after the update.
        assertEquals(java.text.DecimalFormat("#,###").format(user.point), root.findViewById<TextView>(R.id.tv_before_total_income).text.toString())
        assertEquals(user.money.toString(), root.findViewById<TextView>(R.id.tv_before_join_num).text.toString())
        assertEquals(0, root.findViewById<android.view.ViewGroup>(R.id.ll_ad_content).childCount)
        assertEquals(ChooseLoginActivity::class.java.name, opens(root, R.id.tv_login))
        assertEquals(ChooseLoginActivity::class.java.name, opens(root, R.id.ll_not_login))
        assertEquals(ChooseLoginActivity::class.java.name, opens(root, R.id.iv_head))
        assertEquals(SportRecordActivity::class.java.name, opens(root, R.id.rl_mine_sport))
        assertEquals(FeedBackActivity::class.java.name, opens(root, R.id.rl_fankui))
        assertEquals(AboutActivity::class.java.name, opens(root, R.id.rl_about))
        assertEquals(com.jallenia.teltarix.ui.activity.SettingActivity::class.java.name, opens(root, R.id.rl_setting))
        assertEquals(WithDrawActivity::class.java.name, opens(root, R.id.ll_withdraw))
        assertEquals(WithDrawActivity::class.java.name, opens(root, R.id.tv_withdraw))
        root.findViewById<View>(R.id.rl_clear_cache).performClick()
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast())

        // A changed cached user (UpdateUserInformationEvent) turns the panel to the logged-in one.
        user.valid = 1
        // Nothing on screen changes until saveUserInfo below stores these fields.
        user.nickname = "小明"
        user.point = 12345
        UserCache.saveUserInfo(ctx, user)
        // The panel swap happens after the save, not during it, so the test waits for it instead
        // of asserting at once.
        waitFor { root.findViewById<View>(R.id.ll_login).visibility == View.VISIBLE }
        assertEquals(View.GONE, root.findViewById<View>(R.id.ll_not_login).visibility)
        assertEquals("小明", root.findViewById<TextView>(R.id.tv_user_name).text.toString())
        assertEquals("邀请码：${user.inviteCode}", root.findViewById<TextView>(R.id.tv_invite_code).text.toString())
        assertEquals("12,345", root.findViewById<TextView>(R.id.tv_before_total_income).text.toString())
        root.findViewById<View>(R.id.tv_copy).performClick()
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        val clip = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy tap puts the invite code as the first item of the primary clip.
        assertEquals(user.inviteCode, clip.primaryClip!!.getItemAt(0).text.toString())
        // After the update, the same two views that led to login now lead to PersonalActivity.
        assertEquals(PersonalActivity::class.java.name, opens(root, R.id.ll_login))
        assertEquals(PersonalActivity::class.java.name, opens(root, R.id.iv_head))
    }
}
