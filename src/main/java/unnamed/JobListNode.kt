/*
 * A node registered on a job that removes itself from the job's state when disposed. If the state
 * is this node alone, it is swapped for EmptyState by compare-and-set. If the state is a node
 * list, the node unlinks itself from that lock-free list. Any other state means there is nothing
 * left to remove, and both paths retry under contention.
 */
package unnamed

abstract class JobListNode : LinkedNodeBase(), DisposeHandle, ChildNodeMarker {
    /**
     * nextNode is null, so a lone node never passes the list check applied to the job state.
     */
    final override val isActive: Boolean get() = true
    final override val nextNode: NodeList? get() = null
    /**
     * Must be assigned before dispose or toString, or a lateinit access exception is thrown.
     */
    lateinit var job: JobState

    final override fun dispose() {
        val currentJob = job
        while (true) {
            val state = currentJob.currentState()
            if (state !is JobListNode) {
                if (state is ChildNodeMarker && state.nextNode != null) {
                    // Unlink this node from the job's node list
                    while (true) {
                        val next = nextOrSelf()
                        if (next is SentinelNode) return // already removed
                        if (next === this) return
                        val node = next as LinkedListNode
                        // The SentinelNode wrapping the successor is cached on that successor, so
                        // concurrent removers reuse one instance.
                        var removed = LinkedListNode.removedRefUpdater.get(node) as SentinelNode?
                        if (removed == null) {
                            removed = SentinelNode(node)
                            LinkedListNode.removedRefUpdater.lazySet(node, removed)
                        }
                        val nextUpdater = LinkedListNode.nextUpdater
                        var swapped = false
                        while (true) {
                            if (nextUpdater.compareAndSet(this, next, removed)) {
                                swapped = true
                                break
                            }
                            // Stop retrying once the next pointer changed; the outer loop re-reads
                            // the successor.
                            if (nextUpdater.get(this) !== next) break
                        }
                        if (swapped) {
                            node.unlink()
                            return
                        }
                    }
                }
                return
            }
            if (state !== this) return // not active anymore, ok
            val stateUpdater = JobState.stateUpdater
            var swapped = false
            // Retries only while the state is still this node; if it changed, the outer loop
            // re-examines it.
            do {
                if (stateUpdater.compareAndSet(currentJob, state, EmptyState)) {
                    swapped = true
                    break
                }
            } while (stateUpdater.get(currentJob) === state)
            if (swapped) return
        }
    }

    /**
     * Example output: "MyNode@1a2b[job@3c4d]".
     */
    final override fun toString(): String = "${javaClass.simpleName}@${DebugStrings.hexAddress(this)}" +
            "[job@${DebugStrings.hexAddress(job)}]"
}
