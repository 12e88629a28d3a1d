/*
 * Bridges a raw suspend block to a completion: resuming once starts the block, and the completion
 * receives its outcome.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * An unstarted coroutine made from a plain suspend block: the first resume runs the block with
 * the completion; a result that is not "suspended" is handed to the completion.
 */
open class SuspendCall(
    private val completion: Continuation<Any?>,
    override val context: CoroutineContext,
    private val block: (Continuation<Any?>) -> Any?
) : Continuation<Any?> {
    private var started = false

    override fun resumeWith(result: kotlin.Result<Any?>) {
        // A second resume throws IllegalStateException; the flag is set first, so even a failed
        // start counts as the one resume.
        check(!started) { "This coroutine had already completed" }
        started = true
        val outcome = try {
            // A failure result is rethrown here, so the block never runs and the completion gets
            // that failure.
            result.getOrThrow()
            block(completion)
        } catch (e: Throwable) {
            completion.resumeWith(kotlin.Result.failure(e))
            return
        }
        // A block that suspends must resume the completion itself, so nothing is sent here.
        if (outcome !== COROUTINE_SUSPENDED) {
            completion.resumeWith(kotlin.Result.success(outcome))
        }
    }
}
