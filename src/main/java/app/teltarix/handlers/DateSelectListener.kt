package app.teltarix.handlers

import com.jallenia.teltarix.ui.activity.DataCountActivity
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.ListenerSet
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener

/**
 * onDatePicked needs target to be a DataCountActivity. invoke needs an
 * AnalyticsListener.EventTime.
 */
class DateSelectListener(val target: Any) : OnDatePickedListener, ListenerSet.Event<AnalyticsListener> {
    override fun onDatePicked(selectedYear: Int, selectedMonth: Int, selectedDay: Int) {
        val activity = target as DataCountActivity
        activity.getBinding().tvCurrentTime.text = "公历${selectedYear}年${selectedMonth}月${selectedDay}日"
        // selectedDate keeps the same year, month and day that are set on calendar below. The two
        // must stay in step.
        activity.selectedDate.year = selectedYear
        activity.selectedDate.month = selectedMonth
        activity.selectedDate.day = selectedDay
        // set(y, m, d) leaves the hour, minute and second fields unchanged, so baseTimeMillis
        // keeps the calendar's earlier time of day.
        activity.calendar.set(selectedYear, selectedMonth - 1, selectedDay)
        activity.baseTimeMillis = activity.calendar.time.time
    }

    override fun invoke(listener: AnalyticsListener) {
        listener.onPlayerReleased(target as AnalyticsListener.EventTime)
    }
}
