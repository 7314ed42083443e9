package counter

/** A count the main tab restarts at 0 each new day. */
object StepCounter {
    @JvmStatic
    var count = 0
}
