/*
 * Pairs a count with a selected flag as one immutable value.
 */
package unnamed

data class Like(val count: Int,
                val selected: Boolean)
