// Stand-in for NCalendar (com.necer.painter.CalendarBackground, not on Maven Central): gives the background drawn behind a calendar page.
package com.necer.painter

import android.graphics.drawable.Drawable
import org.joda.time.LocalDate

interface CalendarBackground {
    fun getBackgroundDrawable(localDate: LocalDate, currentDistance: Int, totalDistance: Int): Drawable
}
