/*
 * success takes no arguments and returns nothing, so a lambda can implement it.
 */
package unnamed

/**
 * Told when a downloaded video has been merged or copied out.
 */
fun interface CopyCallback {
    fun success()
}
