/*
 * Receives the start-sign error but takes no action.
 */
package app.presenter.coroutines

internal fun startSignErrorContinuation(throwable: Throwable) {
}
