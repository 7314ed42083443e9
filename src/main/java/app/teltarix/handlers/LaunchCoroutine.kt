/*
 * Runs block on the IO dispatcher, then hands its result to onSuccess, or logs and hands the
 * thrown error to onFailure.
 */
package app.teltarix.handlers

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程执行 block，成功时回调 onSuccess，失败时回调 onFailure
 */
suspend fun <T> CoroutineScope.LaunchCoroutine(
    block: suspend () -> T,
    onSuccess: suspend (T) -> Unit,
    onFailure: suspend (Throwable) -> Unit
) {
    runCatching {
        withContext(Dispatchers.IO) {
            block()
        }
    }.onSuccess {
        // onSuccess runs after runCatching has returned, so its own exceptions reach the caller,
        // not onFailure.
        onSuccess(it)
    }.onFailure {
        Log.e("devlog", Log.getStackTraceString(it))
        onFailure(it)
    }
}
