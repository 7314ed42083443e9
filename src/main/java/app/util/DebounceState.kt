package app.util

/** The last click DebouncedClickListener let through, shared by every debounced view. */
object DebounceState {
    @JvmStatic
    var lastViewHash = 0

    @JvmStatic
    var lastClickTime = 0L
}
