/*
 * Adapts a lambda to a global layout listener, running it on every layout pass.
 */
package app.core

import android.view.ViewTreeObserver

class GlobalLayoutCallback(private val action: () -> Unit) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() = action()
}
