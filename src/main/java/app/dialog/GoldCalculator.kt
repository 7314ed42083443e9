package app.dialog

/**
 * The gold a reward of [base] brings the user, as shown on buttons and dialogs: twice the base
 * while the user's double-gold mode is on (startDoublePoint == 1), else the base. point is the
 * user's gold, passed by every caller; it does not change the amount.
 */
object GoldCalculator {
    @JvmStatic
    fun calculate(point: Int, startDoublePoint: Int, base: Long): Long =
        if (startDoublePoint == 1) base * 2 else base

    @JvmStatic
    fun calculate(point: Int, startDoublePoint: Int, base: Int): Long = calculate(point, startDoublePoint, base.toLong())
}
