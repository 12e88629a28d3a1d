package unnamed

/**
 * The data block of the vodPhbAll reply: one ranked list per vod type.
 */
data class VodPhbData(
    val list: List<HList>
)
