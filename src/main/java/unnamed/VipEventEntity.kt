package unnamed

/**
 * 会员活动entity info
 */
data class VipEventEntity(
    val eventId: Int? =null,
    val title: String? =null,
    val value: Int? =null,
    val amount: Int? =null,
    val intro: String? =null,
)
