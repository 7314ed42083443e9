/*
 * Which constructor runs fixes both mode and the type held in value, and every method casts value
 * to the type it needs. Callers must therefore pair methods with the matching form: enqueue with
 * the no-argument queue form, log and debug with the level form, and values, isConstant and
 * toString with the list form. log checks the configured level against the message's level and
 * passes accepted messages to the subclass's write.
 */
package app.log

import app.entry.LogEntry
import app.logging.LogLevel
import app.text.HexUtils
import app.values.LogHolder
import java.util.ArrayDeque
import java.util.Arrays

/**
 * 按 mode 区分用途的基类：0 为定长队列，1 为按级别输出的日志，2 为取值列表。
 */
abstract class BaseLogger : LogHolder {
    /** 用途：0 队列，1 日志级别，2 取值列表 */
    @JvmField
    val mode: Int

    /** 视 mode 而定：队列、日志级别或取值列表 */
    @JvmField
    val value: Any

    constructor() {
        mode = 0
        // 读取一次以确保 HexUtils 已完成初始化
        val hexChars = HexUtils.hexChars
        value = ArrayDeque<PooledKey>(QUEUE_LIMIT)
    }

    constructor(values: List<*>) {
        mode = 2
        value = values
    }

    constructor(level: LogLevel) {
        mode = 1
        value = level
    }

    fun debug(msg: String) {
        log(LogLevel.DEBUG, msg)
    }

    override fun values(): List<*> {
        return value as List<*>
    }

    override fun isConstant(): Boolean {
        val values = value as List<*>
        // An empty list counts as constant. A single element counts only if that LogEntry is
        // constant. Two or more elements never count.
        return values.isEmpty() || values.size == 1 && (values[0] as LogEntry).isConstant()
    }

    /** 当前级别不高于 [level] 时才写出 */
    fun log(level: LogLevel, msg: String) {
        if ((value as LogLevel) <= level) {
            write(level, msg)
        }
    }

    /**
     * 队列未达到上限时将 [key] 加入尾部，否则丢弃。
     */
    fun enqueue(key: PooledKey) {
        @Suppress("UNCHECKED_CAST")
        val queue = value as ArrayDeque<PooledKey>
        if (queue.size < QUEUE_LIMIT) queue.offer(key)
    }

    override fun toString(): String {
        return when (mode) {
            2 -> {
                val builder = StringBuilder()
                val values = value as List<*>
                // An empty list gives an empty string rather than "values=[]".
                if (values.isNotEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(values.toTypedArray()))
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    abstract fun write(level: LogLevel, msg: String)

    private companion object {
        const val QUEUE_LIMIT = 20
    }
}
