package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * _state never holds Kotlin null, because value and compareAndSet box null as NULL.
 */
class StateFlowImpl<T>(
    initialState: Any? // T | NULL
) : AbstractSharedFlow<StateFlowSlot>(), MutableStateFlow<T>, CancellableFlow<T>, FusibleFlow<T> {

    @Volatile
    private var _state: Any? = initialState // T | NULL

    @JvmField
    var sequence = 0 // serializes updates, value update is in process when sequence is odd

    @Suppress("UNCHECKED_CAST")
    public override var value: T
        get() = NULL.unbox(stateUpdater.get(this))
        set(value) { updateState(null, value ?: NULL) }

    public override suspend fun emit(value: T) {
        this.value = value
    }

    public override fun compareAndSet(expect: T, update: T): Boolean =
        updateState(expect ?: NULL, update ?: NULL)

    /**
     * A null expectedState sets unconditionally. Returns false only when a CAS expectation does
     * not match.
     */
    fun updateState(expectedState: Any?, newState: Any?): Boolean {
        var curSequence: Int
        var curSlots: Array<StateFlowSlot?>? // collector slots, read under the lock
        synchronized(this) {
            val oldState = stateUpdater.get(this)
            if (expectedState != null && oldState != expectedState) return false // CAS support
            if (oldState == newState) return true // Don't do anything if value is not changing, but CAS -> true
            stateUpdater.set(this, newState)
            curSequence = sequence
            if (curSequence and 1 == 0) { // even sequence means quiescent state flow (no ongoing update)
                // Sequence example: the first updater moves 0 to 1. A concurrent update makes it
                // 3. The first updater sees 3 instead of 1, notifies again, then sets 4.
                curSequence++ // make it odd
                sequence = curSequence
            } else {
                // update is already in process, notify it, and return
                sequence = curSequence + 2 // change sequence to notify, keep it odd
                return true // updated
            }
            curSlots = slots // read current reference to collectors under lock
        }
        // Notify collectors outside of the lock, looping until no concurrent update is left.
        while (true) {
            // Collectors are marked pending outside the lock, so no suspension or slot work
            // happens while holding the monitor.
            curSlots?.forEach {
                it?.makePending()
            }
            // check if the value was updated again while we were updating the old one
            synchronized(this) {
                if (sequence == curSequence) { // nothing changed, we are done
                    sequence = curSequence + 1 // make sequence even again
                    return true // done, updated
                }
                // reread everything for the next loop under the lock
                curSequence = sequence
                curSlots = slots
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        // The slot is freed in finally, also on cancellation or a failing emit.
        val slot = allocateSlot()
        try {
            if (collector is SubscribedFlowCollector) collector.onSubscription()
            val collectorJob = currentCoroutineContext()[Job]
            var oldState: Any? = null // previously emitted T!! | NULL (null -- nothing emitted yet)
            // The loop is arranged so that it starts delivering current value without waiting first
            while (true) {
                // read the most recent state
                val newState = stateUpdater.get(this)
                // always check for cancellation
                collectorJob?.ensureActive()
                // Conflate value emissions using equality
                if (oldState == null || oldState != newState) {
                    // Values set between two reads are never delivered. Only the latest state is
                    // emitted.
                    collector.emit(NULL.unbox(newState))
                    oldState = newState
                }
                // Note: if awaitPending is cancelled, then it bails out of this loop and calls freeSlot
                if (!slot.takePending()) { // try fast path to take pending value first
                    slot.awaitPending() // only wait for new value with slow path
                }
            }
        } finally {
            freeSlot(slot)
        }
    }

    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> =
        fuseStateFlow(context, capacity, onBufferOverflow)

    override fun createSlot() = StateFlowSlot()
    /**
     * The slot array starts with room for two collectors.
     */
    override fun createSlotArray(): Array<StateFlowSlot?> = arrayOfNulls(2)

    companion object {
        // newUpdater needs a volatile field named "_state", or class initialization fails.
        @JvmField
        val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(StateFlowImpl::class.java, Any::class.java, "_state")
    }
}
