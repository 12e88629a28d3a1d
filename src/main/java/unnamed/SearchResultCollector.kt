/*
 * Filters search hits and, for each hit that is a different video with the same normalized title,
 * fetches its details and passes them to ResultUpdater. The detail flow is collected inline, so
 * emit suspends until that video's fetch finishes, and the next search hit waits behind it.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import timber.log.Timber

class SearchResultCollector(
    private val sourceKey: String,
    private val titleKey: String,
    private val fragment: MovieDetailFragment,
) : FlowCollector<Video> {
    override suspend fun emit(value: Video) {
        // The key is the source followed directly by the id; a hit whose key equals sourceKey is
        // skipped.
        val id = "${value.source}${value.id}"
        val title = TextNormalizer.normalize(value.title)
        // Only the video's title is normalized, while titleKey is compared as given, so it must
        // already be in normalized form to match.
        if (id != sourceKey && title == titleKey) {
            Timber.d("search video ${value.title}")
            // Shared IntRef starting at -1, handed to ResultUpdater for this video's detail
            // stream.
            val nodeId = Ref.IntRef()
            nodeId.element = -1
            // The UI change is launched in fragmentScope rather than done inline; it disables the
            // search button and shows searchCount in the tips text.
            fragment.fragmentScope.launch {
                fragment.binding.searchBtn.isEnabled = false
                fragment.binding.playTips.text =
                    AppGlobal.appString(R.string.txt_search_more_source, fragment.searchCount)
            }
            // Detail errors are logged and end only this fetch, so the outer search goes on to the
            // next hit.
            AppState.instance.getSourceConfig(value.source).fetchVideo(value, null)
                .catch { error ->
                    Timber.d("search detail video error $error")
                }
                .distinctUntilChanged()
                .collect(ResultUpdater(fragment, nodeId, value))
        } else {
            Timber.d("search video skip ${value.title}")
        }
    }
}
