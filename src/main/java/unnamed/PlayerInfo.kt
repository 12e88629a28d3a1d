/*
 * Immutable player entry record; every field, even sort and status, is a String.
 */
package unnamed

data class PlayerInfo(
    val des: String,
    val from: String,
    val id: String,
    val parse: String,
    val parse2: String,
    val ps: String,
    val show: String,
    val sort: String,
    val status: String,
    val tip: String
)
