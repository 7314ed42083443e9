package app.teltarix.handlers

import com.jallenia.teltarix.ui.activity.DataCountActivity
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.util.ListenerSet
import picker.DateSelectCallback

/**
 * onDateSelected needs target to be a DataCountActivity. invoke needs an
 * AnalyticsListener.EventTime.
 */
class DateSelectListener(val target: Any) : DateSelectCallback, ListenerSet.Event<AnalyticsListener> {
    override fun onDateSelected(selectedYear: Int, selectedMonth: Int, selectedDay: Int) {
        val activity = target as DataCountActivity
        activity.getBinding().tvCurrentTime.text = androidx.constraintlayout.core.b_2.c(
            androidx.constraintlayout.core.parser.a_2.c(
                selectedYear,
                selectedMonth,
                "公历",
                "年",
                "月"
            ), "日", selectedDay
        )
        // dateHelper keeps the same year, month and day that are set on calendar below. The two
        // must stay in step.
        activity.dateHelper.year = selectedYear
        activity.dateHelper.month = selectedMonth
        activity.dateHelper.day = selectedDay
        // set(y, m, d) leaves the hour, minute and second fields unchanged, so baseTimeMillis
        // keeps the calendar's earlier time of day.
        activity.calendar.set(selectedYear, selectedMonth, selectedDay)
        activity.baseTimeMillis = activity.calendar.time.time
    }

    override fun invoke(listener: AnalyticsListener) {
        DefaultAnalyticsCollector.l0(target as AnalyticsListener.EventTime, listener)
    }
}
