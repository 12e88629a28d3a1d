/*
 * The alias getters store nothing and read the constructor values each time, so copy() and
 * equality still cover only date, time and source.
 */
package unnamed

/**
 * One day of the weekly watch statistics: the day (yyyy-MM-dd), the time watched and the source.
 */
data class StatisticsRecord(
    val date: String,
    val time: Long,
    val source: Long
) {
    /** The names the gift loader reads: the day is the category, the source the gift id, the time the amount. */
    val category: String get() = date
    val giftId: Long get() = source
    val amount: Long get() = time
}
