/*
 * A functional interface, so a Kotlin lambda can serve as a loader.
 */
package unnamed

/** Loads one value; a LoadException stands for a failed load. */
fun interface ResultLoader {
    fun load(): Any?
}
