/*
 * Accepts a Throwable and discards it, so a failed progress fetch ends silently.
 */
package app.teltarix.handlers

class RedEnvelopeProgressContinuation {
    // 忽略获取进度时的错误
    suspend operator fun invoke(throwable: Throwable) {
    }
}
