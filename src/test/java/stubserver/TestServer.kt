package stubserver

import app.session.UserCache
import org.koin.core.context.GlobalContext

/** A test's stand-in server: the app as a fresh install, its `host` setting pointed at a server on a free port. */
object TestServer {
    fun start() {
        // One process keeps UserCache's memory between tests; each test starts as a fresh install.
        UserCache.cachedUser = null
        UserCache.cachedToken = null
        StubServer.start(0)
        GlobalContext.get().setProperty("host", StubServer.baseUrl)
    }

    /** Stops the server and points `host` back at the setting's own address. */
    fun stop() {
        StubServer.stop()
        GlobalContext.get().setProperty("host", "http://127.0.0.1:18080/")
    }
}
