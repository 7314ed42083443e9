package app.view

import android.view.View
import android.widget.TextView

/**
 * The idiom reward dialog's "detail" link: shows the idiom's source line, or hides it
 * again.
 */
class IdiomDetailCallbackClick(
    private val detailText: TextView,
    private val sourceText: TextView
) : (View) -> Unit {
    override fun invoke(v: View) {
        sourceText.visibility = if (sourceText.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}
