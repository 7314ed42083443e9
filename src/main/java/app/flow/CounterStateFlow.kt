package app.flow

import x7.f0_2
import x7.n0_2

class CounterStateFlow : f0_2<Int>(), n0_2 {
    // reads the last element stored in the ring buffer
    override val value: Int get() = synchronized(this) {
        val buffer = h!!
        // Masking with buffer.size - 1 only wraps correctly when the buffer size is a power of
        // two.
        buffer[(i + (p() + k - i).toInt() - 1L).toInt() and buffer.size - 1] as Int
    }

    fun addToLast(add: Int) {
        // Read and b call share one lock, so concurrent adds cannot interleave.
        synchronized(this) {
            val buffer = h!!
            b(buffer[(i + (p() + k - i).toInt() - 1L).toInt() and buffer.size - 1] as Int + add)
        }
    }
}
