package unnamed

/**
 * One row of the weekly or daily gift list: a gift config with the watch time it is shown
 * against, the user's gift record and whether it can still be claimed.
 */
data class GiftItem(
    val config: GiftConfigEntity,
    val title: String,
    /** Watched minutes shown with the gift (weekly: by unit type; daily: today's total). */
    val minutes: Long,
    /** Distinct days watched this week (0 for daily gifts). */
    val days: Int,
    /** Id of the UserGift record this row claims. */
    val recordId: Long,
    /** Gift time type: 1 weekly, 3 daily. */
    val timeType: Int,
    /** False once the gift is received. */
    var enable: Boolean,
    /** Text of the row's button: claim, or claimed. */
    var actionText: String,
)
