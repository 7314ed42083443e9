// Stand-in for the date-picker wheel library's year/month/day wheels, in package app.ads where the app's wheel listeners use them (library not served).
package app.ads

import wheeladapter.NumberWheelAdapter
import wheeladapter.WheelAdapter

/** The year, month and day wheels of a date picker, with the range it may show. */
class DatePickerWheels(
    var startYear: Int,
    var endYear: Int,
    var startMonth: Int = 1,
    var endMonth: Int = 12,
    var startDay: Int = 1,
    var endDay: Int = 31,
) {
    class Wheel(var adapter: WheelAdapter) {
        private var selected = 0

        val currentItem: Int
            get() = selected

        fun setCurrentItem(index: Int) {
            selected = index
        }
    }

    var currentYear = startYear
    val yearWheel = Wheel(NumberWheelAdapter(startYear, endYear))
    val monthWheel = Wheel(NumberWheelAdapter(startMonth, endMonth))
    val dayWheel = Wheel(NumberWheelAdapter(startDay, endDay))

    companion object {
        /**
         * Fills the day wheel with [startDay]..[endDay], cut to the length of [month] of [year]:
         * months named in [bigMonths] have 31 days, in [smallMonths] 30, February 28 or 29.
         */
        @JvmStatic
        fun updateDays(
            picker: DatePickerWheels, year: Int, month: Int, startDay: Int, endDay: Int,
            bigMonths: List<*>, smallMonths: List<*>,
        ) {
            val monthDays = when {
                bigMonths.contains(month.toString()) -> 31
                smallMonths.contains(month.toString()) -> 30
                (year % 4 == 0 && year % 100 != 0) || year % 400 == 0 -> 29
                else -> 28
            }
            picker.dayWheel.adapter = NumberWheelAdapter(startDay, minOf(endDay, monthDays))
            val last = picker.dayWheel.adapter.getItemsCount() - 1
            if (picker.dayWheel.currentItem > last) picker.dayWheel.setCurrentItem(last)
        }
    }
}
