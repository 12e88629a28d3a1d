/*
 * Coroutine block that fills MovieDetailFragment's title, source name and VIP icon from the
 * fragment's current video.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import android.view.View

/** Shows the video's title, site and VIP mark on MovieDetailFragment. */
class DetailInfoTask(private val fragment: MovieDetailFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val video = fragment.video
        fragment.binding.detailTitle.text = video.title
        fragment.binding.detailSourceName.text = AppState.instance.getSourceName(video.source)
        // Any nonzero vip value shows the icon, while zero hides it and removes it from the
        // layout.
        fragment.binding.platinumIv.visibility = if (video.vip != 0) View.VISIBLE else View.GONE
    }
}
