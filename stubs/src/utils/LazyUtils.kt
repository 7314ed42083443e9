// Stand-in for the maker's ad SDK deferred-init registry (SDK internal utils.LazyUtils).
package utils

object LazyUtils {
    val registered: MutableList<Any> = ArrayList()

    fun register(callback: Any) {
        registered.add(callback)
    }
}
