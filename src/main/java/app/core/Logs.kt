/*
 * Messages flow through the shared dispatcher: tag sets a tag for the next call only, then info or
 * error hands the message to every planted printer, which writes it to the Android log.
 */
package app.core

import android.util.Log

/**
 * 广告模块的日志分发：先用 tag() 设置标签，再由 info()/error() 交给各 Printer 输出。
 */
object Logs {
    private val printers = ArrayList<Printer>()

    val dispatcher = Dispatcher()

    fun plant(printer: Printer) {
        printers.add(printer)
    }

    open class Printer {
        open fun isLoggable(tag: String?): Boolean = true

        /**
         * Without arguments the message is not formatted, so a lone % stays as written.
         */
        open fun formatMessage(message: String, args: Array<out Any?>): String =
            if (args.isEmpty()) message else message.format(*args)

        fun print(priority: Int, tag: String?, message: String?, args: Array<out Any?>) {
            if (message == null || !isLoggable(tag)) return
            Log.println(priority, tag ?: "", formatMessage(message, args))
        }
    }

    class Dispatcher {
        private var tag: String? = null

        fun tag(tag: String): Dispatcher {
            this.tag = tag
            return this
        }

        fun info(message: String?, args: Array<out Any?>) = dispatch(Log.INFO, message, args)

        fun error(message: String?, args: Array<out Any?>) = dispatch(Log.ERROR, message, args)

        private fun dispatch(priority: Int, message: String?, args: Array<out Any?>) {
            val current = tag
            // The tag is cleared before printing, so a later call made without tag logs with an
            // empty tag.
            tag = null
            printers.forEach { it.print(priority, current, message, args) }
        }
    }
}
