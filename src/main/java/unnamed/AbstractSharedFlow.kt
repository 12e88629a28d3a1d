package unnamed

import kotlin.coroutines.resume

/**
 * An abstract implementation of a shared flow that uses a list of [slots] for collectors.
 */
abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {

    /**
     * Collector slots. `null` until the first slot is allocated.
     */
    protected var slots: Array<S?>? = null // allocated when needed

    /**
     * Number of allocated (used) slots.
     */
    protected var nCollectors = 0

    /**
     * The index of the next slot to take by an incoming collector. Scanned left to right, circularly.
     */
    private var nextIndex = 0

    /**
     * Allocates a slot in the shared flow to track the state of the representation of the shared flow collector
     * and, if needed to increase the total number of collectors, creates a bigger copy of [slots] array.
     */
    internal fun allocateSlot(): S {
        // Allocate the slot, ensure the number of collectors fits the array
        synchronized(this) {
            // Grows by doubling once every slot is in use, so a free slot always exists for the
            // scan below; e.g. 4 used of 4 becomes 8.
            val slots = when (val curSlots = slots) {
                null -> createSlotArray().also { slots = it }
                else -> if (nCollectors >= curSlots.size) curSlots.copyOf(2 * curSlots.size).also { slots = it } else curSlots
            }
            var index = nextIndex
            while (true) {
                val slot = slots[index] ?: createSlot().also { slots[index] = it }
                index++
                if (index >= slots.size) index = 0
                // Slots may be occupied out of order, so the scan continues circularly from
                // nextIndex until one accepts; growth above guarantees it ends.
                if (slot.allocateLocked(this)) { // breaks out of the loop when allocated
                    nextIndex = index // update nextIndex for next time
                    nCollectors++
                    return slot
                }
            }
        }
    }

    /**
     * Frees the specified [slot] in the shared flow and resumes the continuations that freeing it released.
     */
    internal fun freeSlot(slot: S) {
        // Continuations are collected under the lock but resumed after it, so resumed code never
        // runs while holding this monitor.
        val resumes = synchronized(this) {
            // Decrement and freeLocked run under the same lock as allocateSlot so the count and
            // slot state stay consistent.
            nCollectors-- // Release the slot
            if (nCollectors == 0) nextIndex = 0 // release nextIndex when no more collectors left
            slot.freeLocked(this)
        }
        // Resume suspended coroutines outside the lock
        resumes.forEach { it?.resume(Unit) }
    }

    /**
     * Creates the initial array of slots.
     */
    protected abstract fun createSlotArray(): Array<S?>

    /**
     * Creates a new slot.
     */
    protected abstract fun createSlot(): S
}
