/*
 * Hooks over one public field: takeState returns state without clearing it, exceptionOf casts it
 * or gives null, and successValue returns it unchanged.
 */
package unnamed

/**
 * A task holding a result state to resume a continuation with (stand-in for the coroutine
 * library's internal dispatched task): a Throwable state is a failure, anything else a value.
 */
open class ResultHolder {
    @JvmField
    var state: Any? = null

    open fun takeState(): Any? = state

    open fun exceptionOf(state: Any?): Throwable? = state as? Throwable

    open fun successValue(state: Any?): Any? = state
}
