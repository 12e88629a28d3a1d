/*
 * Only the context differs from the delegate's; resumeWith calls the delegate directly on the
 * caller's thread and does no dispatching of its own.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Runs a continuation under a given context: results go straight on to the wrapped one. */
class StackFrameWrapper(
    private val delegate: Continuation<Any?>,
    override val context: CoroutineContext
) : Continuation<Any?> {
    override fun resumeWith(result: kotlin.Result<Any?>) {
        delegate.resumeWith(result)
    }
}
