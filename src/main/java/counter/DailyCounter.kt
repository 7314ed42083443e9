package counter

/** A count the "my" tab restarts at 0 each new day. */
object DailyCounter {
    @JvmStatic
    var count = 0
}
