package com.jallenia.teltarix.ui.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.session.UserCache
import com.jallenia.base.presenter.LoginPresenter
import com.jallenia.teltarix.App
import com.jallenia.teltarix.ui.main.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.TestServer
import stubserver.Users
import java.time.Duration

/** What the tests of the screens shown over MainActivity's tabs (its extra "page") and the quiz share. */
object MainPageJobs {
    /** Starts the stand-in server and replaces the account with a new tourist. */
    fun login() {
        TestServer.start()
        var done = false
        LoginPresenter().logout(App.appContext) { done = true }
        waitFor { done }
    }

    /** Runs the main looper 100 ms at a time (countdowns tick) until [cond] holds; fails when it doesn't in time. */
    fun waitFor(millis: Long = 10_000, cond: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (cond()) return
            Thread.sleep(20)
        }
        assertTrue("condition not met in time", cond())
    }

    /** The last shown dialog that holds the view [id]. */
    fun shown(id: Int): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

    /** The server's state of the logged-in user. */
    fun user() = Users.byToken.getValue(UserCache.getToken(App.appContext))

    /** MainActivity started with the extra page = [page], and the fragment it shows over its tabs. */
    inline fun <reified T : Fragment> page(page: String): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("page", page)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        return activity.supportFragmentManager.fragments.first { it is T } as T
    }
}
