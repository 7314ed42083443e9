/*
 * Ignores the throwable and only runs the onFailure callback.
 */
package app.presenter.coroutines

class IdiomRewardErrorHandler(private val onFailure: () -> Any?) {
    suspend fun handle(throwable: Throwable) {
        onFailure()
    }
}
