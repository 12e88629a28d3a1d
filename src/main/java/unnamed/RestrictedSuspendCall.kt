package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/** SuspendCall for a completion whose context is EmptyCoroutineContext (restricted suspension). */
class RestrictedSuspendCall(
    completion: Continuation<Any?>,
    block: (Continuation<Any?>) -> Any?
) : SuspendCall(completion, EmptyCoroutineContext, block)
