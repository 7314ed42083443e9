/*
 * Helpers for clamping a Long and building int ranges.
 */
package progression

/**
 * Values outside ±4611686018427387903 are pinned to that bound.
 */
fun clampDuration(l: Long): Long {
    when {
        l < -4611686018427387903L -> return -4611686018427387903L
        l > 4611686018427387903L -> return 4611686018427387903L
        else -> return l
    }
}

infix fun Int.until(to: Int): IntRange {
    // Nothing lies below Int.MIN_VALUE, and to - 1 would wrap, so the range is empty.
    return if (to <= Int.MIN_VALUE) IntRange.EMPTY else this .. (to - 1)
}

fun IntRange.withStep(step: Int): IntProgression {
    if (step <= 0) throw IllegalArgumentException("Step must be positive, was: $step.")
    // The step keeps the direction of the range's own step.
    return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
}
