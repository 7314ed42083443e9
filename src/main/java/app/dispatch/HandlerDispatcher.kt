package app.dispatch

import android.os.Handler
import android.os.Looper

/** Posts work to the main thread; the queued Runnables can be taken back through [handler]. */
open class HandlerDispatcher {
    val handler = Handler(Looper.getMainLooper())
}
