/*
 * Routes each actor message: updates go to handleUpdate, while a read loads from storage only when
 * nothing is loaded yet, or when the failure it observed is still the current state.
 */
package unnamed

/**
 * Handles one message sent to the store's actor.
 */
private suspend fun <T> SingleProcessDataStore<T>.runActorMessage(message: SingleProcessDataStore.Message<T>) {
    when (message) {
        is SingleProcessDataStore.Message.Update -> handleUpdate(message)
        is SingleProcessDataStore.Message.Read -> {
            when (val currentState = downstreamFlow.value) {
                is Data -> {} // Already have the value!
                UnInitialized -> readAndInitOrPropagateFailure()
                is ReadException -> {
                    // Identity check: if another read already replaced that failure, this message
                    // is stale and nothing is reloaded.
                    if (currentState === message.lastState) {
                        readAndInitOrPropagateFailure()
                    }
                }
                is Final -> error("Can't read in final state.")
            }
        }
    }
}
