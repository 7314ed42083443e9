package sign

/** A retry count the turntable tab restarts at 0 each new day. */
object SignRetryState {
    @JvmStatic
    var retryCount = 0
}
