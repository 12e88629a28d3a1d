package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One Douban movie as the Douban list pages send it; CommonFragmentActivity carries it as JSON to
 * DoubanDetailFragment. A page opened from a Douban link has only the url filled in.
 */
data class DoubanMovie(
    var casts: ArrayList<String>? = null,
    var directors: ArrayList<String>? = null,
    var cover: String? = null,
    @SerializedName("cover_x") var coverX: String? = null,
    @SerializedName("cover_y") var coverY: String? = null,
    var id: String? = null,
    var rate: String? = null,
    var url: String? = null,
    var star: String? = null,
    var title: String? = null,
    @SerializedName("episodes_info") var episodesInfo: String? = null,
)

/** The name ClickRouter gives DoubanMovie. */
typealias NewDoubanMovie = DoubanMovie
