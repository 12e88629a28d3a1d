/*
 * Holds an optional list of SggItem entries, which defaults to null.
 */
package unnamed

data class SggData(val list: List<SggItem>? = null)
