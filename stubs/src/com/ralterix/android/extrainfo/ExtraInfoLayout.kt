// Stand-in for the maker's extra-info SDK (com.ralterix.android.extrainfo.ExtraInfoLayout): the view on the About and Settings pages that lists the app's extra entries (filing number, company, links).
package com.ralterix.android.extrainfo

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

open class ExtraInfoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** One entry: its text, and the page it opens when it has one. */
    class ExtraInfo {
        var title: String? = null
        var content: String? = null
        var link: String? = null
    }

    init {
        orientation = VERTICAL
    }

    /** Shows one line per entry; a tap on an entry with a link hands the entry to [onClick]. */
    fun show(infos: List<ExtraInfo>, onClick: (ExtraInfo) -> Unit) {
        removeAllViews()
        for (info in infos) {
            val line = TextView(context)
            line.gravity = Gravity.CENTER
            line.text = listOfNotNull(info.title, info.content).joinToString(" ")
            if (info.link != null) {
                line.setOnClickListener { onClick(info) }
            }
            addView(line, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        visibility = if (infos.isEmpty()) GONE else VISIBLE
    }
}
