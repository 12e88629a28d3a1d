package unnamed

import kotlin.coroutines.Continuation

/**
 * A collector slot of an [AbstractSharedFlow] (F is the kind of flow that owns it): taken and
 * released under the flow's lock.
 */
abstract class AbstractSharedFlowSlot<F> {
    /** Takes this slot for a new collector of [flow]; false when it is already in use. */
    abstract fun allocateLocked(flow: AbstractSharedFlow<*>): Boolean

    /** Releases this slot and returns the continuations to resume once the lock is left. */
    abstract fun freeLocked(flow: AbstractSharedFlow<*>): Array<Continuation<Unit>?>
}
