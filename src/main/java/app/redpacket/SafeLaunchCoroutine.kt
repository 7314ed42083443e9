/*
 * Runs the block on the IO dispatcher, then passes its value to onSuccess or, after logging the
 * stack trace, passes its exception to onError.
 */
package app.redpacket

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SafeLaunchCoroutine(
    private val block: suspend () -> Any?,
    private val onSuccess: suspend (Any?) -> Unit,
    private val onError: suspend (Throwable) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = runCatching {
            withContext(Dispatchers.IO) { block() }
        }

        // Both callbacks run in the caller's context, not on IO, and a null block value still
        // counts as success.
        if (result.isSuccess) {
            onSuccess(result.getOrNull())
        }

        result.onFailure { e ->
            Log.e("devlog", Log.getStackTraceString(e))
            onError(e)
        }
    }
}
