/*
 * Turns a Video into a FavoriteRequest, taking the cover URL before the copy is trimmed for JSON.
 */
package unnamed

import com.google.gson.Gson

/** The favourite entry sent to the server for a video: source, id, title, first cover and the video as JSON without its heavy parts. */
fun toFavorite(video: Video): FavoriteRequest {
    // The result is empty when the video has no covers.
    val cover = video.cover?.firstOrNull() ?: ""
    // The fields are reassigned on the copy, so the original video keeps its medias, cover,
    // summary and tags.
    val copy = video.copy()
    copy.medias = null
    copy.cover = null
    copy.summary = ""
    copy.tags = ArrayList()
    val videoJson = Gson().toJson(copy)
    // Too long a JSON is left out, as for the history work.
    return FavoriteRequest(
        null, video.id, video.source.toInt(), video.title, cover,
        videoJson = if (videoJson.length <= 512) videoJson else null
    )
}
