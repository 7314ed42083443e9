package app.date

import app.dialog.AppContextHolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import storage.GoldStorage

/**
 * The app's one day format ("yyyy-MM-dd"). Every flow that writes or compares a day, such as the
 * "sign:lastDate" preference, the step records' curDate or a screen's last refresh day, takes it
 * from here.
 */
object DateFormats {
    const val PATTERN = "yyyy-MM-dd"

    @JvmStatic
    val dateFormat = SimpleDateFormat(PATTERN, Locale.getDefault())

    /** Per-thread SimpleDateFormat instances, keyed by pattern. */
    @JvmStatic
    val formats = object : ThreadLocal<MutableMap<String, SimpleDateFormat>>() {
        override fun initialValue(): MutableMap<String, SimpleDateFormat> = HashMap()
    }

    @JvmStatic
    fun today(): String = synchronized(dateFormat) { dateFormat.format(Date()) }

    @JvmStatic
    fun todayString(): String = today()

    @JvmStatic
    fun todayDate(): String = today()

    @JvmStatic
    fun getToday(): String = today()

    @JvmStatic
    fun currentDate(): String = today()

    /** Today's steps. */
    @JvmStatic
    fun stepCount(): Int = GoldStorage.getTodaySteps(AppContextHolder.getContext())

    /** The day of the week, 1 (Sunday) to 7. */
    @JvmStatic
    fun dayCount(): Int = CalendarInfo.dayOfWeek()

    val calendarInfo = CalendarInfo

    object CalendarInfo {
        private val weekdays = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

        private fun now() = Calendar.getInstance()

        fun today(): String = DateFormats.today()

        fun todayString(): String = DateFormats.today()

        fun weekOfYear(): Int = now().get(Calendar.WEEK_OF_YEAR)

        fun dayOfWeek(): Int = now().get(Calendar.DAY_OF_WEEK)

        fun dayOfMonth(): Int = now().get(Calendar.DAY_OF_MONTH)

        fun yearMonth(): String = SimpleDateFormat("yyyy年MM月", Locale.getDefault()).format(Date())

        fun monthDay(): String = SimpleDateFormat("MM月dd日", Locale.getDefault()).format(Date())

        fun weekday(): String = weekdays[now().get(Calendar.DAY_OF_WEEK) - 1]
    }
}
