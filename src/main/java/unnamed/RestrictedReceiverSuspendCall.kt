package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/** ReceiverSuspendCall for a completion whose context is EmptyCoroutineContext. */
class RestrictedReceiverSuspendCall(
    completion: Continuation<Any?>,
    block: (Any?, Continuation<Any?>) -> Any?,
    receiver: Any?
) : ReceiverSuspendCall(completion, EmptyCoroutineContext, block, receiver)
