package app.ads

/** A count the race tab restarts at 0 each new day. */
object AdStateHolder {
    @JvmStatic
    var count = 0
}
