package app.presenter.coroutines

/**
 * Error handler matching suspend (Throwable) -> Unit, so it can be passed wherever one is
 * expected.
 */
class RaceSignCoroutine : suspend (Throwable) -> Unit {

    override suspend fun invoke(throwable: Throwable) {
        // The error is ignored.
    }
}
