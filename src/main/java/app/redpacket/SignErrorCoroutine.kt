package app.redpacket

internal class SignErrorCoroutine {

    /**
     * Errors are dropped; neither a dialog nor callback.next() follows.
     */
    suspend operator fun invoke(error: Throwable) {
        //签到失败时不做处理
    }
}
