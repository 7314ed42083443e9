// Stand-in for NCalendar (com.necer.calendar.BaseCalendar, not on Maven Central): a calendar view whose page background the app may supply.
package com.necer.calendar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout

open class BaseCalendar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /** The calendar's own page background, used when no other background is set. */
    var defaultCalendarBackground: Drawable = ColorDrawable(Color.WHITE)
}
