/*
 * Implementations receive the wrapped failure and return a non-null recovery value of any type.
 */
package unnamed

/** Turns a failure into a value, or rethrows it (FutureChain.catchError). */
interface FailureHandler {
    fun handleFailure(error: HandledException): Any
}
