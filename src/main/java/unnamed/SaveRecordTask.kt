/*
 * Invoking it saves the fragment's video together with the media's episode and its URL cut before
 * the first question mark. For example, a.m3u8?t=1 becomes a.m3u8, and a URL without a question
 * mark is kept whole.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Records the episode and address MovieDetailFragment last played for the video (local database). */
class SaveRecordTask(private val media: Media, private val fragment: MovieDetailFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        GreenDaoHelperKt.saveTbVideoExs1(fragment.video, media.episode, media.url.split("?")[0])
    }
}
