/*
 * Nested data classes model each JSON level; the nullable or defaulted fields cover parts an
 * answer may leave out.
 */
package unnamed

/**
 * Payload of a video-details Response: the video's detail block and its related videos; of a
 * home RecommendResponse: list, the recommended sections.
 */
data class ResponseData(
    val detailInfo: DetailInfo,
    val relatedEpisodes: List<Related>? = null,
    val list: List<Section>? = null,
) {
    /** A home section: type (below 3 is not a video row), name and videos. */
    data class Section(val type: Int = 0, val name: String = "", val list: List<JssptvItem> = emptyList())

    /** Cast, synopsis and episode list of a video. */
    data class DetailInfo(
        val actor: String? = null,
        val introduce: String? = null,
        val episodes: List<EpisodeInfo> = emptyList(),
    )

    /**
     * One entry of DetailInfo.episodes: numeric id, media id and title, with an optional
     * resolution label.
     */
    data class EpisodeInfo(
        val episodeId: Long = 0,
        val mediaId: String = "",
        val episodeTitle: String = "",
        val resolution: String? = null,
    )

    /** A related video. */
    data class Related(
        val mediaId: String = "",
        val title: String = "",
        val coverImgUrl: String = "",
        val videoType: Int = 0,
    )
}
