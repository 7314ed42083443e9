/*
 * Error callback that takes a Throwable and ignores it.
 */
package app.teltarix.handlers

/** 失敗時不做任何操作。*/
class RedEnvelopeErrorHandler {
    fun handle(error: Throwable) {
    }
}
