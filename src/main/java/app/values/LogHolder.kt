package app.values

/**
 * A holder of logged values: the list it carries and whether that list never changes.
 */
interface LogHolder {
    fun values(): List<*>
    fun isConstant(): Boolean
}
