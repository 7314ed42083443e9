// Stand-in for AndroidPicker's WheelPicker (com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout, JitPack only): three wheels (year, month, day) kept inside a date range.
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import java.util.Calendar

class DateWheelLayout(context: Context) : LinearLayout(context) {
    val yearWheel = NumberPicker(context)
    val monthWheel = NumberPicker(context)
    val dayWheel = NumberPicker(context)
    private val yearLabel = TextView(context)
    private val monthLabel = TextView(context)
    private val dayLabel = TextView(context)

    private var start: DateEntity = DateEntity.target(1900, 1, 1)
    private var end: DateEntity = DateEntity.target(2100, 12, 31)

    /** 0: year, month and day; 1: year and month; 2: month and day. */
    private var dateMode = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        for ((wheel, label) in listOf(yearWheel to yearLabel, monthWheel to monthLabel, dayWheel to dayLabel)) {
            wheel.wrapSelectorWheel = false
            addView(wheel)
            addView(label)
        }
        yearWheel.setOnValueChangedListener { _, _, _ -> updateMonths() }
        monthWheel.setOnValueChangedListener { _, _, _ -> updateDays() }
        setRange(start, end, DateEntity.today())
    }

    fun setDateMode(mode: Int) {
        dateMode = mode
        val showYear = mode != 2
        val showDay = mode != 1
        yearWheel.visibility = if (showYear) VISIBLE else GONE
        yearLabel.visibility = yearWheel.visibility
        dayWheel.visibility = if (showDay) VISIBLE else GONE
        dayLabel.visibility = dayWheel.visibility
    }

    fun setDateLabel(year: CharSequence, month: CharSequence, day: CharSequence) {
        yearLabel.text = year
        monthLabel.text = month
        dayLabel.text = day
    }

    /** Limits the wheels to [startValue]..[endValue] and selects [defaultValue] (kept inside the range). */
    fun setRange(startValue: DateEntity, endValue: DateEntity, defaultValue: DateEntity?) {
        start = startValue
        end = endValue
        val selected = defaultValue ?: startValue
        val clamped = when {
            selected.toKey() < start.toKey() -> start
            selected.toKey() > end.toKey() -> end
            else -> selected
        }
        yearWheel.minValue = start.year
        yearWheel.maxValue = end.year
        yearWheel.value = clamped.year
        updateMonths()
        monthWheel.value = clamped.month
        updateDays()
        dayWheel.value = clamped.day
    }

    /** The wheels draw no curtain over the selected row here; kept for the callers' setting. */
    fun setCurtainEnabled(enabled: Boolean) {
        // Only the year wheel's selected state changes here, and nothing is drawn. AndroidPicker's
        // wheels, unlike this stub, draw a curtain behind the selected row when this is enabled.
        yearWheel.isSelected = enabled
    }

    val selectedYear: Int get() = yearWheel.value
    val selectedMonth: Int get() = monthWheel.value
    val selectedDay: Int get() = dayWheel.value

    private fun updateMonths() {
        val year = yearWheel.value
        val min = if (year == start.year) start.month else 1
        val max = if (year == end.year) end.month else 12
        val keep = monthWheel.value
        monthWheel.minValue = min
        monthWheel.maxValue = max
        monthWheel.value = keep.coerceIn(min, max)
        updateDays()
    }

    private fun updateDays() {
        val year = yearWheel.value
        val month = monthWheel.value
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month - 1, 1)
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val min = if (year == start.year && month == start.month) start.day else 1
        val max = if (year == end.year && month == end.month) minOf(end.day, daysInMonth) else daysInMonth
        val keep = dayWheel.value
        dayWheel.minValue = min
        dayWheel.maxValue = max
        dayWheel.value = keep.coerceIn(min, max)
    }
}
