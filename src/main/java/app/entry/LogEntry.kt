package app.entry

/**
 * One entry of a value list; constant when its value never changes.
 */
interface LogEntry {
    fun isConstant(): Boolean
}
