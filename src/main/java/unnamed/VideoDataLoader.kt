/*
 * Starts loading the fragment's video stream and routes its outcome to three handlers. Errors go
 * to VideoLoadErrorHandler, each emitted video goes to VideoLoadSuccessCollector, and completion
 * goes to VideoLoadCompleteHandler. The resulting job is stored in fragment.videoJob and runs in
 * fragmentScope.
 */
package unnamed

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class VideoDataLoader(
    private val fragment: MovieDetailFragment,
    private val adState: AdReadyState,
    private val cached: Boolean,
    private val fromCache: Boolean,
) {
    fun load() {
        // Logs the video with its nodes removed, serialized to JSON and then wrapped in a LogEntry
        // that is serialized again.
        Timber.d("load video data ${Gson().toJson(LogEntry(Gson().toJson(fragment.mVideo.copy(nodes = null)), LogConfig()))}")
        // Cancelling first means a new load replaces any running one instead of running alongside
        // it.
        fragment.cancelVideoJob()
        // catch sits before onEach, so it sees only loadVideoStream errors; onCompletion runs
        // after either outcome and receives null once catch has handled an error.
        fragment.videoJob = fragment.source.loadVideoStream(fragment.mVideo, null)
            .catch { error ->
                VideoLoadErrorHandler(fragment, adState).handle(error)
            }
            .onEach { video ->
                VideoLoadSuccessCollector(fragment, adState).collect(video)
            }
            .onCompletion { cause ->
                VideoLoadCompleteHandler(fragment, adState, cached, fromCache).handle(cause)
            }
            .flowOn(Dispatchers.Main)
            .launchIn(fragment.fragmentScope)
    }
}
