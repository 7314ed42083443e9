package app.dialog

import android.content.DialogInterface
import android.view.View
import app.view.ViewUtil

/**
 * When a reward dialog closes, its button's looping animation stops.
 */
class DismissViewListener(private val view: View) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        ViewUtil.stop(view)
    }
}
