/*
 * Moves a suspend block onto the IO dispatcher, then passes its value to onSuccess, or its
 * failure, after logging, to onError.
 */
package app.fragment.tasks

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * StepClockinFragment 的协程启动块。
 *
 * 在 IO 调度器上执行 [block]，成功时回调 [onSuccess]，失败时回调 [onError]。
 */
internal suspend fun stepClockinLaunch(
    block: suspend () -> Any?,
    onSuccess: suspend (Any?) -> Unit,
    onError: suspend (Throwable) -> Unit,
) {
    // Only failures of block are caught; an exception from onSuccess propagates.
    runCatching { withContext(Dispatchers.IO) { block() } }
        .onSuccess { onSuccess(it) }
        .onFailure {
            Log.e("devlog", Log.getStackTraceString(it))
            onError(it)
        }
}
