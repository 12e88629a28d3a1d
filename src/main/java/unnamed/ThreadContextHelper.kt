/*
 * Gives callers an update and restore pair that never touches the thread: update always returns
 * the shared noThreadElements marker and restore ignores its arguments.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Installs and restores a coroutine's thread-local context elements (stand-in for the coroutine
 * library's internal helper). Contexts here carry no thread elements.
 */
object ThreadContextHelper {
    @JvmField
    val noThreadElements = Any()

    fun update(context: CoroutineContext, countOrElement: Any?): Any? = noThreadElements

    fun restore(context: CoroutineContext, oldState: Any?) {}
}
