/*
 * Immutable channel record where only channelId and title are required and every other field
 * defaults to zero or an empty string.
 */
package unnamed

data class ChannelInfo(
    val cateType: Int = 0,
    val channelId: String,
    val cover: String = "",
    val icon: String = "",
    val status: Int = 0,
    val subName: String = "",
    val subscribeNum: Int = 0,
    val summary: String = "",
    val title: String,
    val videoNum: Int = 0,
    val ext: String = ""
) {
    /**
     * Printed under the label Channel rather than ChannelInfo.
     */
    override fun toString(): String =
        "Channel(cateType=$cateType, channelId=$channelId, cover=$cover, icon=$icon, status=$status, " +
            "subName=$subName, subscribeNum=$subscribeNum, summary=$summary, title=$title, videoNum=$videoNum, ext=$ext)"
}
