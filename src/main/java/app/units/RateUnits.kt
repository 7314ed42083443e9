package app.units

/** 速率单位换算 */
object RateUnits {
    /** Bytes per second to megabits per second, two decimals. */
    @JvmStatic
    fun toMbps(bytesPerSecond: Long): String = String.format("%.2f", bytesPerSecond * 8 / 1_000_000.0)
}
