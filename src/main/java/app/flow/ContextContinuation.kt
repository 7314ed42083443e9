/*
 * Wraps a continuation to report a substituted coroutine context; resumption is delegated
 * unchanged, and stack walks pass through to the wrapped frame, adding no element here.
 */
package app.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

internal class ContextContinuation<T>(
    private val continuation: Continuation<T>,
    override val context: CoroutineContext
) : Continuation<T> by continuation, CoroutineStackFrame {
    override val callerFrame: CoroutineStackFrame? get() = continuation as? CoroutineStackFrame

    override fun getStackTraceElement(): StackTraceElement? = null
}
