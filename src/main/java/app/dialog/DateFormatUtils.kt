/*
 * Formats the current date with a fixed Gregorian-calendar Chinese pattern, caching one
 * SimpleDateFormat per thread because that class is not safe to share across threads.
 */
package app.dialog

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatUtils {

    val dateFormatCache = ThreadLocal<SimpleDateFormat>()

    object ChineseDateFormatter {
        fun formatToday(): String {
            val now = Date()
            // 获取 SimpleDateFormat 的缓存实例
            var format = dateFormatCache.get()
            // The first call on a thread builds and stores the formatter; later calls reuse it.
            if (format == null) {
                format = SimpleDateFormat("公历yyyy年MM月dd日", Locale.getDefault())
                dateFormatCache.set(format)
            } else {
                // 重置格式模式，以便重用实例
                format.applyPattern("公历yyyy年MM月dd日")
            }
            return format.format(now)
        }
    }
}
