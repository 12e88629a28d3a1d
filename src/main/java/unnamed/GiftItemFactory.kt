/*
 * Turns one gift config, its watch progress and its received flag into a GiftItem, taking the
 * button text from string resources.
 */
package unnamed

import com.obvador.framework.R

/** Builds gift list rows from gift configs and the user's gift records. */
object GiftItemFactory {
    fun createGiftItem(
        gift: GiftConfigEntity,
        minutes: Long,
        days: Int,
        received: Boolean,
        recordId: Long,
        timeType: Int,
    ): GiftItem {
        // When received is true, the row gets the claimed text and enable false; otherwise it gets
        // the claim text and enable true.
        val actionText = FrameworkData.context.getString(if (received) R.string.gift_got else R.string.get_it)
        return GiftItem(gift, gift.title ?: "", minutes, days, recordId, timeType, !received, actionText)
    }
}
