/*
 * Checks SplashViewModel's tourist login and the shared request path against a bare JDK
 * HttpServer, so every request's path, token header and body can be recorded. Koin's host property
 * points at that server during each test and is set back to the fixed local address afterwards.
 */
package com.jallenia.teltarix.ui.splash

import android.os.Looper
import app.session.UserCache
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi
import com.jallenia.teltarix.App
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {

    private lateinit var server: HttpServer
    private val requests = mutableListOf<Triple<String, String, String>>() // path, token, body

    @Before
    fun startServer() {
        // One process keeps UserCache's memory between tests; each test starts as a fresh install.
        UserCache.cachedUser = null
        UserCache.cachedToken = null
        // Port 0 lets the system pick a free port; the real port is read back from server.address
        // when host is set.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val body = ex.requestBody.readBytes().decodeToString()
            // The handler runs on the HttpServer's threads while the test reads the list on its
            // own thread, so appends are synchronized.
            synchronized(requests) { requests += Triple(ex.requestURI.path, ex.requestHeaders.getFirst("token") ?: "", body) }
            // Only the tourist registration succeeds. Any other path gets code 401 with the
            // message "no such user", still inside an HTTP 200.
            val answer = when (ex.requestURI.path) {
                "/api/doRegisterTourist" -> """{"code":200,"msg":"","data":{"id":7,"token":"tok-7","point":120,"money":0.01,"stepNumber":3000}}"""
                else -> """{"code":401,"msg":"no such user","data":null}"""
            }.toByteArray()
            // The length is the byte count of the UTF-8 answer, not its character count.
            ex.sendResponseHeaders(200, answer.size.toLong())
            ex.responseBody.use { it.write(answer) }
        }
        server.start()
        GlobalContext.get().setProperty("host", "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stopServer() {
        server.stop(0)
        GlobalContext.get().setProperty("host", "http://127.0.0.1:18080/")
    }

    @Test
    fun loginRegistersTouristAndLaterRequestsCarryItsToken() {
        var succeeded = false
        SplashViewModel().login(onSuccess = { succeeded = true }, onFailure = {})
        val deadline = System.currentTimeMillis() + 10_000
        // login reports through callbacks, so the test pumps the main looper until onSuccess has
        // run or 10 s have passed.
        while (!succeeded && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(succeeded)
        val (path, token, body) = requests.first()
        assertEquals("/api/doRegisterTourist", path)
        // Registration goes out without a token, and the handler records the missing header as an
        // empty string.
        assertEquals("", token)
        // The body is also the assertion message, so a failure shows what was sent.
        assertTrue(body, body.contains("\"realChannel\":\"000\""))
        assertEquals("tok-7", UserCache.getToken(App.appContext))
        assertEquals(120, UserCache.getUserInfo(App.appContext).point)

        // A refusal comes back as Failure with the server's message; the token goes along, a null map as {}.
        val result = runBlocking { execute { getApi().pointInfo(null) } }
        assertEquals("no such user", (result as Result.Failure).errorMsg)
        assertEquals(Triple("/api/pointInfo", "tok-7", "{}"), requests.last())
    }
}
