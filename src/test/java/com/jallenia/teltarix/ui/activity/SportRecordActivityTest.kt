/*
 * Seeds the step store's shared preferences with seven days of step counts ending today, then
 * opens the sport record page. Today's count of 6000 drives the distance, time and calorie texts,
 * and the ad area must be visible. The line chart is then measured, laid out at 720 by 400 and
 * drawn onto a canvas that only records what is drawn. That record must hold one dot per day, and
 * every date and every count must appear as a label.
 */
package com.jallenia.teltarix.ui.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import app.date.DateFormats
import com.csch.moneywalk.R
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

/** Sport record: today's distance, time and calories from the step store; the seven days' chart. */
@RunWith(RobolectricTestRunner::class)
class SportRecordActivityTest {

    @Test
    fun todayFiguresAndSevenDayChart() {
        // Dates from six days back to today, oldest first, formatted with the app's own date
        // format so they match the stored keys.
        val days = (-6..0).map { offset ->
            DateFormats.dateFormat.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }.time)
        }
        val steps = listOf(1000, 0, 2500, 4000, 300, 8000, 6000)
        // Stores today's date, today's count and a JSON map from each date to its steps, written
        // with commit so it is in place before the page reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("step_storage", 0).edit()
            .putString("step_date", days.last()).putInt("today_steps", 6000)
            .putString("step_records", Gson().toJson(days.zip(steps).toMap())).commit()

        val activity = Robolectric.buildActivity(SportRecordActivity::class.java).setup().get()
        val chart = activity.findViewById<View>(R.id.line_chart)
        // 6000 steps x 0.6 m = 3.6 km, an hour at 60 m a minute, 200 kcal.
        assertEquals("3.60", activity.findViewById<TextView>(R.id.tv_distance).text.toString())
        assertEquals("01", activity.findViewById<TextView>(R.id.tv_hour).text.toString())
        assertEquals("00", activity.findViewById<TextView>(R.id.tv_minute).text.toString())
        assertEquals("200", activity.findViewById<TextView>(R.id.tv_calorie).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_ad_content).visibility)

        // Every day gets its dot and its value label, the first one too.
        val labels = ArrayList<String>()
        var dots = 0
        // Nothing is painted: each bitmap drawn counts as a dot and each text drawn is collected
        // as a label.
        val canvas = object : Canvas() {
            override fun drawBitmap(bitmap: Bitmap, left: Float, top: Float, paint: Paint?) { dots++ }
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { labels.add(text) }
        }
        chart.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        chart.layout(0, 0, 720, 400)
        chart.draw(canvas)
        assertEquals(7, dots)
        (days + steps.map { it.toString() }).forEach { assertTrue(it, it in labels) }
        // steps holds 1000 only once, on the first day, so exactly one 1000 label must be drawn.
        assertEquals(steps.count { it == 1000 }, labels.count { it == "1000" })
    }
}
