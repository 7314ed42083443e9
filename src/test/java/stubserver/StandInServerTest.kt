/*
 * Runs the app's own login and step-reward request code against StubServer on port 18080, the
 * address the host property is reset to after other tests. It reads the server's user record
 * directly through Users.byToken.
 */
package stubserver

import android.os.Looper
import app.dialog.AesUtils
import app.presenter.coroutines.StepDataRequest
import app.session.UserCache
import com.jallenia.base.data.net.Result
import com.jallenia.teltarix.App
import com.jallenia.teltarix.ui.splash.SplashViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tourist login and a daily-step reward through the app's own request code, answered by the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StandInServerTest {
    @Before
    fun start() {
        StubServer.start(18080)
    }

    @After
    fun stop() {
        StubServer.stop()
    }

    @Test
    fun touristLoginThenStepsArePaidOnce() {
        var loggedIn = false
        SplashViewModel().login(onSuccess = { loggedIn = true }, onFailure = {})
        val deadline = System.currentTimeMillis() + 10_000
        while (!loggedIn && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(loggedIn)
        val token = UserCache.getToken(App.appContext)
        val user = Users.byToken[token]!!
        // The client's cipher is the one the server reads.
        assertEquals("4000", AesUtils.decryptAes(AesUtils.encryptAes("4000", user.stepSalt), user.stepSalt))

        // All 4000 steps are new, so the server pays 4000 / 2 = 2000.
        val first = runBlocking { StepDataRequest(4000).invoke() } as Result.Success
        assertEquals(2000, first.data.receivePoint)
        assertEquals(2000, first.data.point)
        assertEquals(2000, user.point)

        // Only steps not yet paid today are paid.
        val second = runBlocking { StepDataRequest(5000).invoke() } as Result.Success
        // 5000 steps after 4000 already paid leaves 1000 new steps, paid as 500, for a total of
        // 2500.
        assertEquals(500, second.data.receivePoint)
        assertEquals(2500, user.point)
        // The same 5000 again leaves no new steps, so the server refuses.
        assertTrue(runBlocking { StepDataRequest(5000).invoke() } is Result.Failure)
    }
}
