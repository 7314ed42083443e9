package util

import android.view.View
import app.dialog.setDebouncedClick

/** setDebouncedClick in the form the start-up chain's dialogs call it. */
object ClickUtil {
    @JvmStatic
    fun <R> setOnSingleClick(view: View, intervalMillis: Int, onClick: (View) -> R) = view.setDebouncedClick(intervalMillis.toLong(), onClick)
}
