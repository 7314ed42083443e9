/*
 * Plants one DefaultLogger into Logs when AdLogger is first used. Every log call sets the tag on
 * Logs.dispatcher before it sends the message. DefaultLogger returns the message text unchanged,
 * so the args are not merged into it.
 */
package app.core

import androidx.annotation.RestrictTo

/**
 * 广告模块的日志封装
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
object AdLogger {
    val logger: Logs.Printer = DefaultLogger().also { Logs.plant(it) }

    class DefaultLogger : Logs.Printer() {
        override fun isLoggable(tag: String?): Boolean {
            return when (tag) {
                // Null, empty and the two listed tags are marked as not loggable; every other tag
                // is loggable.
                null, "", "CJAdSdk", "CJAdSdk.MMKV" -> false

                else -> true
            }
        }

        override fun formatMessage(message: String, args: Array<out Any?>): String {
            return message
        }
    }


    fun logInfo(tag: String, message: String?, vararg args: Any?) {
        Logs.dispatcher.tag(tag)
        Logs.dispatcher.info(message, args)
    }

    fun d(tag: String, message: String?) = logInfo(tag, message)

    fun logError(tag: String, message: String?, vararg args: Any?) {
        Logs.dispatcher.tag(tag)
        Logs.dispatcher.error(message, args)
    }
}
