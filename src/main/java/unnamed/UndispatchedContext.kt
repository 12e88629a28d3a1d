/*
 * Always reports that nothing is tracked: updateCompletion returns null for any input, and
 * clearThreadContext returns true. Neither holds or touches any state of its own.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Tracks an undispatched coroutine that owns a thread context (stand-in for the coroutine
 * library's internal class). Without thread elements nothing owns one, so there is none.
 */
class UndispatchedContext {
    fun clearThreadContext(): Boolean = true

    companion object {
        fun updateCompletion(completion: Continuation<*>, context: CoroutineContext, oldValue: Any?): UndispatchedContext? = null
    }
}
