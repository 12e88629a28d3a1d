package unnamed

/** One side (team or player) of a Sport match. */
data class SportPlayer(
    val name: String = "",
)
