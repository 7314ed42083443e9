/*
 * Wraps a callback. When doubleSign is true, it first bumps AdGate's index and last-shown time,
 * then runs the callback.
 */
package app.redpacket

import android.os.SystemClock
import app.ad.AdGate

internal class TimedInvoker(private val action: () -> Unit, private val doubleSign: Boolean) :
    () -> Unit {

    override fun invoke() {
        if (doubleSign) {
            AdGate.index++
            AdGate.lastShownTime = SystemClock.elapsedRealtime()
        }
        action()
    }
}
