/*
 * Walks a long progression from first by step and stops after returning last.
 */
package progression

import java.util.NoSuchElementException

internal class LongProgressionIterator(
    first: Long,
    last: Long,
    private val step: Long
) : LongIterator() {
    private val finalElement = last
    /**
     * An empty progression, such as 5 to 1 with step 1, makes nextLong throw at once.
     */
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextLong(): Long {
        val value = next
        // Reaching last ends iteration: 1 to 3 with step 1 yields 1, 2, 3, then throws.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
