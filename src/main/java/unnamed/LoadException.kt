/*
 * EMPTY_LIST is one shared instance, so its stack trace points to where the class was initialized,
 * not to where it is thrown.
 */
package unnamed

/** A load that gave no usable data. */
class LoadException(message: String) : Exception(message) {
    companion object {
        @JvmField
        val EMPTY_LIST = LoadException("empty list")
    }
}
