/*
 * Implementations define what release frees; callers invoke it when they are finished.
 */
package unnamed

/** A resource that is handed back when its holder is done with it. */
interface ReleasableResource {
    fun release()
}
