/*
 * Empties the view group, then sets its visibility to the stored state.
 */
package app.redpacket

import android.view.ViewGroup

class ClearViewAction(
    private val vg: ViewGroup,
    private val state: Int
) : () -> Unit {
    override fun invoke() {
        vg.removeAllViews()
        vg.visibility = state
    }
}
