/*
 * Robolectric test that LoginPresenter's logout, run against the test server, swaps a saved token
 * for a new non-empty tourist token and resets the stored last sign-in date to an empty string.
 */
package com.jallenia.base.presenter

import android.content.Context
import android.os.Looper
import app.session.UserCache
import com.jallenia.teltarix.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.TestServer

@RunWith(RobolectricTestRunner::class)
class LoginPresenterTest {

    @Before
    fun startServer() {
        TestServer.start()
    }

    @After
    fun stopServer() {
        TestServer.stop()
    }

    @Test
    fun quickLogoutReplacesTheAccountWithANewTourist() {
        val ctx = App.appContext
        UserCache.saveToken(ctx, "old-token")
        // A last sign-in date is stored first, so the test can see that logout clears it.
        ctx.getSharedPreferences("sign:lastDate", Context.MODE_PRIVATE).edit().putString("sign:lastDate", "2026-12-16").apply()

        var done = false
        LoginPresenter().logout(ctx) { done = true }
        // The main looper is idled every 20 ms, for at most ten seconds, so that posted work,
        // including the callback, can run.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(done)
        val token = UserCache.getToken(ctx)
        assertTrue(token.isNotEmpty())
        assertNotEquals("old-token", token)
        assertEquals("", ctx.getSharedPreferences("sign:lastDate", Context.MODE_PRIVATE).getString("sign:lastDate", null))
    }
}
