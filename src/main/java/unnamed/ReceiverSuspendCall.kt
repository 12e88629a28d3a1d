package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** SuspendCall for a suspend block with a receiver: the receiver is bound when it is made. */
open class ReceiverSuspendCall(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    block: (Any?, Continuation<Any?>) -> Any?,
    receiver: Any?
) : SuspendCall(completion, context, { c -> block(receiver, c) })
