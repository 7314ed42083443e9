// Stand-in for the maker's ad SDK view helper (SDK internal adutil.ViewUtils).
package adutil

import android.view.View
import android.view.ViewGroup

object ViewUtils {
    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
