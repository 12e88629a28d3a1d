/*
 * Holds small coroutine bodies for player and list events; each is a suspend function object that
 * keeps the MoviePlayFragment it acts on. The play jobs share the fragment's retry state:
 * StartPlayJob clears a url from retryUrls and records it in successUrls, and PlayErrorJob reads
 * retryUrls to choose between switching the core and moving to the next source.
 * UpdateSourceProgressJob and ReloadPlayTask both key on the player's currentUrl and do nothing
 * while it is null.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

// The coroutine bodies MoviePlayFragment's player listener (PlayerStateListener) and its list
// listener (ListenerAdapter) launch. The Continuation argument of each constructor is unused.

/** Player state "buffering": shows the buffering tip under the player. */
class BufferingJob(private val fragment: MoviePlayFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.playTips.text = FrameworkData.context.getString(R.string.loading)
    }
}

/** Player state "buffered": the tips go back to a play tip and the controller tip is hidden. */
class BufferedJob(private val fragment: MoviePlayFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.playTips.text = fragment.getRandomTips()
        fragment.hideControllerTip()
    }
}

/** Playback started: keeps the position reached for the url playing (progressMap). */
class UpdateSourceProgressJob(private val fragment: MoviePlayFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val url = fragment.binding.detailPlayer.currentUrl ?: return
        // progressMap is keyed by url, so each source keeps its own position for selectSourceAsync
        // to restore.
        fragment.progressMap[url] = fragment.binding.detailPlayer.currentPosition
    }
}

/** Playback of url started: counts as a successful play; url joins the working urls and leaves the retry list. */
class StartPlayJob(private val fragment: MoviePlayFragment, private val url: String, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            fragment.playSuccess = true
            // Removing the url from retryUrls means that a later failure of the same url again
            // gets one retry on the other core first.
            fragment.retryUrls.remove(url)
            // The contains check keeps duplicates out of successUrls.
            if (!fragment.successUrls.contains(url)) fragment.successUrls.add(url)
        }
    }
}

/** Playback of url failed: the first failure retries it on the other player core, a second moves on to the next source. */
class PlayErrorJob(private val fragment: MoviePlayFragment, private val url: String?, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // For example, url A fails: A is added to retryUrls and the core switches. If A fails
        // again it is already listed, so playNextSource runs. A null url skips the retry and goes
        // straight to the next source.
        if (url != null && !fragment.retryUrls.contains(url)) {
            fragment.retryUrls.add(url)
            fragment.switchPlayerFactory(false)
        } else {
            fragment.playNextSource()
        }
    }
}

/** "Reload" of the play screen: plays the current url again from the saved position. */
class ReloadPlayTask(private val fragment: MoviePlayFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val url = fragment.binding.detailPlayer.currentUrl ?: return
        fragment.retryPlay(url)
    }
}
