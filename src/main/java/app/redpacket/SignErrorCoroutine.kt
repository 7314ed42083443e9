package app.redpacket

internal class SignErrorCoroutine {

    /**
     * Errors are dropped; no dialog follows (the caller goes on with the chain).
     */
    suspend operator fun invoke(error: Throwable) {
        //签到失败时不做处理
    }
}
