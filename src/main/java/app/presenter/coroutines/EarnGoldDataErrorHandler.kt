package app.presenter.coroutines

/**
 * Unlike the other handlers here, failure produces no toast.
 */
class EarnGoldDataErrorHandler {
    suspend fun handle(throwable: Throwable) {
        // errors are ignored here
    }
}
