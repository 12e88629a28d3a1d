/*
 * Unwraps read results for a downstream collector: a success passes its value on, read and write
 * failures rethrow their exception, and an unknown result raises an error.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class DataStoreMapFlow<in T>(
    private val upstream: FlowCollector<T>
) : FlowCollector<ReadResult<T>> {
    override suspend fun emit(value: ReadResult<T>) = when (value) {
        is ReadSuccess<T> -> upstream.emit(value.value)
        is ReadFailure -> throw value.exception
        is WriteFailure -> throw value.exception
        is UnknownResult -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
    }
}
