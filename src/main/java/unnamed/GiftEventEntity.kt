/*
 * Holds an event id paired with a mutable Long value t.
 */
package unnamed

data class GiftEventEntity(
    var eventId: String,
    var t: Long,
)
