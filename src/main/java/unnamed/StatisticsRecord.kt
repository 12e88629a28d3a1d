package unnamed

/**
 * One day of the weekly watch statistics: the day (yyyy-MM-dd), the time watched and the source.
 */
data class StatisticsRecord(
    val date: String,
    val time: Long,
    val source: Long
)
