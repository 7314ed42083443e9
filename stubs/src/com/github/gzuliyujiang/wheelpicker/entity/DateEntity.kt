// Stand-in for AndroidPicker's WheelPicker (com.github.gzuliyujiang.wheelpicker.entity.DateEntity, JitPack only): a year-month-day value.
package com.github.gzuliyujiang.wheelpicker.entity

import java.util.Calendar

class DateEntity {
    var year: Int = 0
    /** 1..12 */
    var month: Int = 0
    var day: Int = 0

    /** A number that orders dates (yyyyMMdd), for range checks. */
    fun toKey(): Int = year * 10000 + month * 100 + day

    companion object {
        @JvmStatic
        fun target(year: Int, month: Int, day: Int): DateEntity = DateEntity().also {
            it.year = year
            it.month = month
            it.day = day
        }

        @JvmStatic
        fun today(): DateEntity {
            val calendar = Calendar.getInstance()
            return target(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        }
    }
}
