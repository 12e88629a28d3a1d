/*
 * Carries a coroutine context's thread-local state across a block of work. update collects each
 * element's previous value, and restore must later receive that same list to undo the changes.
 */
package unnamed

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Installs the thread-local parts of a coroutine context (its ThreadContextElements) on the
 * current thread and puts the previous values back afterwards.
 */
object ThreadContextSupport {
    /** Applies every ThreadContextElement of context; returns the old states for restore. */
    @JvmStatic
    fun update(context: CoroutineContext, countOrElement: Any?): Any? {
        val states = ArrayList<Pair<ThreadContextElement<Any?>, Any?>>()
        // fold visits the elements in context order, so states records them in the order they were
        // applied.
        context.fold(Unit) { _, element ->
            if (element is ThreadContextElement<*>) {
                @Suppress("UNCHECKED_CAST")
                val threadElement = element as ThreadContextElement<Any?>
                states.add(threadElement to threadElement.updateThreadContext(context))
            }
        }
        return states
    }

    /** Puts back the states update returned, last applied first. */
    @JvmStatic
    fun restore(context: CoroutineContext, oldState: Any?) {
        @Suppress("UNCHECKED_CAST")
        val states = oldState as? List<Pair<ThreadContextElement<Any?>, Any?>> ?: return
        // Reversing undoes nested changes in the right order: if A and then B were applied, B is
        // restored before A.
        for ((element, state) in states.asReversed()) {
            element.restoreThreadContext(context, state)
        }
    }
}
