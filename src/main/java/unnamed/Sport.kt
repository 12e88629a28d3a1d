package unnamed

/** A match attached to a sport video: start time (epoch seconds), day label, the two sides, state. */
data class Sport(
    val time: Long = 0,
    val day: String = "",
    val player1: SportPlayer = SportPlayer(),
    val player2: SportPlayer = SportPlayer(),
    val status: SportStatus? = null,
)
