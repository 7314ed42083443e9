package app.dialog

import android.content.Context
import app.date.DateFormats

/**
 * The idiom quiz's daily counts per user: answers given ("idiomTodayCompleteNum"+userId) and
 * correct answers ("idiom_todayCorrectNum"+userId), each kept in a preferences file and key of
 * that name, where the quiz screens read them. [reset] starts both again at 0 once a new day has
 * begun.
 */
object IdiomCorrectCounter {
    private const val COMPLETE = "idiomTodayCompleteNum"
    private const val CORRECT = "idiom_todayCorrectNum"
    private const val DAY = "idiomCounterDay"

    private fun read(context: Context, name: String) =
        context.getSharedPreferences(name, Context.MODE_PRIVATE).getInt(name, 0)

    private fun write(context: Context, name: String, value: Int) =
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putInt(name, value).apply()

    /** Today's correct answers. */
    @JvmStatic
    fun count(context: Context, userId: String): Int = read(context, CORRECT + userId)

    @JvmStatic
    fun saveTodayCompleteNum(context: Context, value: Int, userId: String) = write(context, COMPLETE + userId, value)

    @JvmStatic
    fun reset(context: Context, userId: String) {
        val prefs = context.getSharedPreferences(DAY + userId, Context.MODE_PRIVATE)
        val today = DateFormats.today()
        if (prefs.getString(DAY + userId, "") == today) return
        write(context, COMPLETE + userId, 0)
        write(context, CORRECT + userId, 0)
        prefs.edit().putString(DAY + userId, today).apply()
    }
}
