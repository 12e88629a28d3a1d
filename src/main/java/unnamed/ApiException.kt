/*
 * Two ways an answer can be unusable: a new Failure is built for each refusal, while EMPTY is one
 * shared instance reused for every empty answer.
 */
package unnamed

/** An API answer that carries no usable data: a refused request or an empty body. */
open class ApiException(message: String) : RuntimeException(message) {
    /** The server refused the request (4xx or a failure code). */
    class Failure : ApiException("request failed")

    companion object {
        /** The answer had an empty body. */
        @JvmField
        val EMPTY = ApiException("empty answer")
    }
}
