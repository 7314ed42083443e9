package com.jallenia.teltarix.ui.activity

import android.text.InputType
import android.widget.EditText
import android.widget.TextView
import com.csch.moneywalk.R
import com.github.gzuliyujiang.wheelpicker.DatePicker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date

/** Date calculator: today, a start date from the wheel picker, N days later. */
@RunWith(RobolectricTestRunner::class)
class DataCountActivityTest {

    @Test
    fun pickedStartDatePlusDaysGivesEndDate() {
        val activity = Robolectric.buildActivity(DataCountActivity::class.java).setup().get()
        assertEquals(SimpleDateFormat("公历yyyy年MM月dd日").format(Date()), activity.findViewById<TextView>(R.id.tv_current_time).text.toString())

        activity.findViewById<TextView>(R.id.tv_current_time).performClick()
        val picker: DatePicker = activity.datePicker!!
        val wheels = picker.wheelLayout
        assertEquals(2000, wheels.yearWheel.minValue)
        assertEquals(2030, wheels.yearWheel.maxValue)
        wheels.yearWheel.value = 2020
        wheels.monthWheel.value = 2
        wheels.dayWheel.value = 28
        picker.okView.performClick()
        assertEquals("公历2020年2月28日", activity.findViewById<TextView>(R.id.tv_current_time).text.toString())

        // 2020 is a leap year: one day after 28 February.
        activity.findViewById<EditText>(R.id.et_time).setText("1")
        assertEquals("公历2020年02月29日", activity.findViewById<TextView>(R.id.tv_end_time).text.toString())
        activity.findViewById<EditText>(R.id.et_time).setText("366")
        assertEquals("公历2021年02月28日", activity.findViewById<TextView>(R.id.tv_end_time).text.toString())
        // An empty entry keeps the last end date; the field takes digits only.
        activity.findViewById<EditText>(R.id.et_time).setText("")
        assertEquals("公历2021年02月28日", activity.findViewById<TextView>(R.id.tv_end_time).text.toString())
        // More digits than a whole number of days can hold: the end date stays.
        activity.findViewById<EditText>(R.id.et_time).setText("99999999999999999999")
        assertEquals("公历2021年02月28日", activity.findViewById<TextView>(R.id.tv_end_time).text.toString())
        assertEquals(InputType.TYPE_CLASS_NUMBER, activity.findViewById<EditText>(R.id.et_time).inputType and InputType.TYPE_MASK_CLASS)
    }
}
