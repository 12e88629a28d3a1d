/*
 * Continuation wrapper that passes its context and every resume to delegate unchanged.
 */
package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * A continuation resumed through a dispatcher (stand-in for the coroutine library's internal
 * class): the wrapped continuation and its thread-context value.
 */
class DispatchedContinuation<T>(@JvmField val delegate: Continuation<T>, @JvmField val value: Any?) : Continuation<T> {
    override val context: CoroutineContext
        get() = delegate.context

    /**
     * Resumes delegate directly, on the calling thread and with the same Result; this class does
     * no dispatching of its own.
     */
    override fun resumeWith(result: Result<T>) = delegate.resumeWith(result)
}
