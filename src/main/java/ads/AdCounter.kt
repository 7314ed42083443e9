package ads

/** A count the idiom tab restarts at 0 each new day. */
object AdCounter {
    @JvmStatic
    var count = 0
}
