// Stand-in for the date-picker library's Chinese lunar calendar tables (package lunar, as the app imports it; library not served); computed with ICU's ChineseCalendar.
package lunar

import android.icu.util.ChineseCalendar

object LunarDates {
    private const val EPOCH_OFFSET = 2637

    private fun monthStart(year: Int, month: Int, leap: Boolean): ChineseCalendar {
        val cal = ChineseCalendar()
        cal.clear()
        cal.set(ChineseCalendar.EXTENDED_YEAR, year + EPOCH_OFFSET)
        cal.set(ChineseCalendar.MONTH, month - 1)
        cal.set(ChineseCalendar.IS_LEAP_MONTH, if (leap) 1 else 0)
        cal.set(ChineseCalendar.DAY_OF_MONTH, 1)
        return cal
    }

    /** The leap month of lunar [year] (1-12), or 0 when the year has none. */
    fun leapMonth(year: Int): Int {
        val cal = monthStart(year, 1, false)
        repeat(13) {
            if (cal.get(ChineseCalendar.EXTENDED_YEAR) != year + EPOCH_OFFSET) return 0
            if (cal.get(ChineseCalendar.IS_LEAP_MONTH) == 1) return cal.get(ChineseCalendar.MONTH) + 1
            cal.add(ChineseCalendar.MONTH, 1)
        }
        return 0
    }

    /** Days (29 or 30) in the ordinary lunar [month] of [year]. */
    fun monthDays(year: Int, month: Int): Int =
        monthStart(year, month, false).getActualMaximum(ChineseCalendar.DAY_OF_MONTH)

    /** Days in the leap month of [year], or 0 when it has none. */
    fun leapMonthDays(year: Int): Int {
        val leap = leapMonth(year)
        return if (leap == 0) 0 else monthStart(year, leap, true).getActualMaximum(ChineseCalendar.DAY_OF_MONTH)
    }

    /** The names of the first [count] days of a lunar month: 初一 … 三十. */
    fun dayNames(count: Int): List<String> {
        val digits = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十")
        return (1..count).map { day ->
            when {
                day <= 10 -> "初" + digits[day - 1]
                day < 20 -> "十" + digits[day - 11]
                day == 20 -> "二十"
                day < 30 -> "廿" + digits[day - 21]
                else -> "三十"
            }
        }
    }
}
