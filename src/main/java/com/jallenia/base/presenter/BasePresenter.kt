package com.jallenia.base.presenter

import com.jallenia.base.data.net.Result
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch as launchCoroutine

/**
 * Base of the presenters: runs requests off the main thread and hands their result back on it.
 */
abstract class BasePresenter<V> : CoroutineScope by MainScope() {

    /**
     * Runs block on the IO dispatcher; its result goes to onSuccess, a thrown exception to
     * onError, both on the main thread.
     */
    fun <T> launch(
        block: suspend () -> Result<T>,
        onSuccess: suspend (Result<T>) -> Unit,
        onError: suspend (Throwable) -> Unit
    ): Job = launchCoroutine {
        val result = try {
            withContext(Dispatchers.IO) { block() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onError(e)
            return@launchCoroutine
        }
        onSuccess(result)
    }
}
