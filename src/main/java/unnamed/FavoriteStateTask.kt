/*
 * Can be launched as a coroutine block because it implements a suspend function type. The server
 * call answers asynchronously, and only a success answer changes isFavorite and the icon, so a
 * failed request leaves both as they were.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Asks the server whether the detail screen's video is in the user's favourites and sets the like icon; logged-out users see it unliked. */
class FavoriteStateTask(private val fragment: MovieDetailFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val video = fragment.video
        if (!AppState.instance.isLoggedIn) {
            fragment.isFavorite = false
            fragment.updateLikeIcon()
            return
        }
        ApiClient.instance.isFavorite(video.source.toInt(), video.id, fragment, object : ApiCallback<Boolean>() {
            override fun type(): java.lang.reflect.Type = Boolean::class.javaObjectType

            override fun onSuccess(data: Boolean?) {
                // A null answer counts as not liked.
                fragment.isFavorite = data == true
                fragment.updateLikeIcon()
            }
        })
    }
}
