/*
 * Implementers decide what is done with each EventPayload handed to onEvent.
 */
package unnamed

/** Receives event payloads. */
interface LogSink {
    fun onEvent(payload: EventPayload)
}
