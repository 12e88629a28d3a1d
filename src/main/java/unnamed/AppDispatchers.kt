package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the app runs background work on. */
object AppDispatchers {
    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val background: CoroutineDispatcher = Dispatchers.Default
}
