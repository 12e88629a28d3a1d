/*
 * Sealed, so a when over Success and Error covers every case without an else branch.
 */
package unnamed

/** The result of a source call as a value: Success with its data, or Error with the exception. */
sealed class ApiResource<out T> {
    class Success<out T>(val data: T) : ApiResource<T>()
    class Error(val exception: Throwable) : ApiResource<Nothing>()
}
