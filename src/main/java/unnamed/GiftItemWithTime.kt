package unnamed

/** A gift list row: the gift and the remaining wait shown on it (null when there is none). */
data class GiftItemWithTime(
    val weekGift: GiftItem,
    val timestamp: String?,
)
