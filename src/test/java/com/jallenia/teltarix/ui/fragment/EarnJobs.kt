package com.jallenia.teltarix.ui.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.session.UserCache
import com.csch.moneywalk.R
import com.jallenia.base.data.net.getApi
import com.jallenia.teltarix.App
import com.jallenia.teltarix.ui.main.MainActivity
import com.jallenia.teltarix.ui.splash.SplashLoginActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.TestServer
import stubserver.User
import stubserver.Users
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking

/** What the earn-tab tests share: the stand-in server, a tourist user and the earn tab as the app reaches it. */
object EarnJobs {
    fun startServer() {
        TestServer.start()
    }

    fun stopServer() {
        Users.clock = { LocalDateTime.now() }
        TestServer.stop()
    }

    /** Runs the main looper (waiting on the server's answers) until [done] holds or the wait is over. */
    fun waitFor(millis: Long = 10_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    fun nextStarted(millis: Long = 5_000): Intent? {
        var next: Intent? = null
        waitFor(millis) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
        return next
    }

    fun <T : Activity> start(intent: Intent, cls: Class<T>): T =
        Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get()

    /** Tourist login through the app's first screen; returns the server's user. */
    fun login(): User {
        start(Intent(), SplashLoginActivity::class.java)
        nextStarted()
        return Users.byToken.getValue(UserCache.getToken(App.appContext))
    }

    /** The day's sign-in (on the home tab's chain) through the app's API. */
    fun signToday() = runBlocking { getApi().doSign(HashMap()) }

    /** The main screen on its tab 1 ("奖励") once the earn data has arrived. */
    fun earnTab(): EarnFragment {
        val main = start(Intent(), MainActivity::class.java)
        main.findViewById<ViewGroup>(R.id.tab_container).getChildAt(1).performClick()
        val earn = main.supportFragmentManager.fragments.filterIsInstance<EarnFragment>().first()
        waitFor { earn.earnGoldBean != null }
        return earn
    }

    /** A shown dialog that is not [old], once it has come. */
    fun newDialog(old: Dialog? = ShadowDialog.getLatestDialog()): () -> Dialog? =
        { ShadowDialog.getLatestDialog()?.takeIf { it !== old && it.isShowing } }

    /** The amount the reward dialog shows. */
    fun rewardOf(dialog: Dialog): String = dialog.findViewById<TextView>(R.id.tv_gift_des).text.toString()

    /** The view [id] under [root] (an activity or a view). */
    fun <T : View> find(root: Any, id: Int): T =
        if (root is Activity) root.findViewById(id) else (root as View).findViewById(id)

    /** The text of the TextView [id] under [root]. */
    fun text(root: Any, id: Int): String = find<TextView>(root, id).text.toString()
}
