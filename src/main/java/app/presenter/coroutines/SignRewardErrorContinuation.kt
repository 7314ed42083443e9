/*
 * Receives the sign reward error but takes no action.
 */
package app.presenter.coroutines

internal fun signRewardErrorContinuation(throwable: Throwable) {
}
