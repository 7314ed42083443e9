/*
 * Runs its lambda on each global layout pass of the tree it is added to.
 */
package app.core

import android.view.ViewTreeObserver

class GlobalLayoutRunner(private val action: () -> Unit) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() = action()
}
