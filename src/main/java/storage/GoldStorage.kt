package storage

import android.content.Context
import app.date.DateFormats
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jallenia.base.data.bean.StepDataBean
import java.util.Calendar

/**
 * The step store: today's steps, the steps already exchanged for gold today, and the step count
 * of each of the last seven days. Counts belong to the day they were written on (DateFormats'
 * format), so a new day starts at 0.
 */
object GoldStorage {
    private const val PREFS = "step_storage"
    private const val KEY_DATE = "step_date"
    private const val KEY_STEPS = "today_steps"
    private const val KEY_EXCHANGED_DATE = "exchanged_date"
    private const val KEY_EXCHANGED = "exchanged_steps"
    private const val KEY_RECORDS = "step_records"
    private const val RECORD_DAYS = 7

    /** True while the start-up dialog chain of the main tab is showing. */
    @JvmStatic
    var isChainShowing = false

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun getTodaySteps(context: Context): Int {
        val prefs = prefs(context)
        return if (prefs.getString(KEY_DATE, "") == DateFormats.today()) prefs.getInt(KEY_STEPS, 0) else 0
    }

    @JvmStatic
    fun setTodaySteps(context: Context, steps: Int) {
        val today = DateFormats.today()
        val records = readRecords(context)
        records[today] = steps
        // Only the last seven days are kept.
        val oldest = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -(RECORD_DAYS - 1)) }
        val first = DateFormats.dateFormat.format(oldest.time)
        records.keys.filter { it < first }.forEach { records.remove(it) }
        prefs(context).edit()
            .putString(KEY_DATE, today)
            .putInt(KEY_STEPS, steps)
            .putString(KEY_RECORDS, Gson().toJson(records))
            .apply()
    }

    /** The steps the server holds for the user, taken as today's steps after a login or bind. */
    @JvmStatic
    fun saveStepNumber(context: Context, steps: Int) = setTodaySteps(context, steps)

    @JvmStatic
    fun saveStep(context: Context, steps: Int) = setTodaySteps(context, steps)

    @JvmStatic
    fun getTodayStepSafe(context: Context): Int = getTodaySteps(context)

    @JvmStatic
    fun getStepCount(context: Context): Int = getTodaySteps(context)

    @JvmStatic
    fun getSteps(context: Context): Int = getTodaySteps(context)

    @JvmStatic
    fun load(context: Context): Int = getTodaySteps(context)

    @JvmStatic
    fun getGold(context: Context): Int = getTodaySteps(context)

    @JvmStatic
    fun getTotal(context: Context): Int = getTodaySteps(context)

    /** Steps already exchanged for gold today. */
    @JvmStatic
    fun getDailyGold(context: Context): Int {
        val prefs = prefs(context)
        return if (prefs.getString(KEY_EXCHANGED_DATE, "") == DateFormats.today()) prefs.getInt(KEY_EXCHANGED, 0) else 0
    }

    @JvmStatic
    fun getSavedSteps(context: Context): Int = getDailyGold(context)

    /** Records the steps exchanged for gold today. */
    @JvmStatic
    fun saveGold(context: Context, steps: Int) {
        prefs(context).edit()
            .putString(KEY_EXCHANGED_DATE, DateFormats.today())
            .putInt(KEY_EXCHANGED, steps)
            .apply()
    }

    /** Yesterday's steps, 0 when none were recorded. */
    @JvmStatic
    fun getLastStep(context: Context): Int {
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        return readRecords(context)[DateFormats.dateFormat.format(yesterday.time)] ?: 0
    }

    /** The recorded days, oldest first. */
    @JvmStatic
    fun getStepRecords(context: Context): List<StepDataBean> {
        val json = Gson().toJson(readRecords(context).toSortedMap().map { mapOf("curDate" to it.key, "steps" to it.value) })
        return Gson().fromJson(json, object : TypeToken<List<StepDataBean>>() {}.type)
    }

    @JvmStatic
    fun getGoldItems(context: Context): List<StepDataBean> = getStepRecords(context)

    private fun readRecords(context: Context): MutableMap<String, Int> {
        val json = prefs(context).getString(KEY_RECORDS, null) ?: return mutableMapOf()
        return Gson().fromJson(json, object : TypeToken<MutableMap<String, Int>>() {}.type)
    }
}
