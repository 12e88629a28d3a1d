/*
 * Searches every source in AppState for a keyword, one source at a time. A hit counts when its
 * normalized title equals the keyword and its source-plus-id string differs from category. Each
 * such hit is fetched, and each fetched item is passed to the fragment. Searches and fetches run
 * on IO, and UI work is launched in the fragment's lifecycle scopes. When the search flow ends,
 * normally or by error, the fragment's onSearchFinished is launched.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import timber.log.Timber

class SearchAllJob(
    private val keyword: String,
    private val fragment: TvCatalogDetailFragment,
    private val category: String,
) {
    suspend fun run() {
        // Takes a copy of the source ids before searching, so the flow goes over a fixed list.
        val ids = buildList {
            AppState.instance.apply {
                addAll(sourceIds)
            }
        }
        // flatMapConcat runs each source's search to completion before starting the next one.
        ids.asFlow().flatMapConcat { id ->
            with(AppState.instance) {
                Timber.i(getSourceName(id))
                // A failing source is only logged, and catch ends that source's flow so the next
                // source still runs.
                getSourceConfig(id).search(1, keyword).catch {
                    Timber.i("$it")
                }
            }
        }.onCompletion {
            Timber.d("onCompletion")
            fragment.lifecycleScope.launch {
                fragment.onSearchFinished()
            }
        }.flowOn(Dispatchers.IO).collect { bean ->
            val bid = "${bean.source}${bean.id}"
            if (bid != category && TitleNormalizer.normalize(bean.title) == keyword) {
                Timber.d("%s", bean)
                var last = -1
                fragment.lifecycleScope.launch {
                    launchUpdate(bean, fragment, last)
                }
                with(AppState.instance) {
                    getSourceConfig(bean.source).fetch(bean, null)
                        .catch {
                            Timber.e(it)
                        }.flowOn(Dispatchers.IO).collect fetch@{ r ->
                            val result = when (r) {
                                is ApiResource.Success -> {
                                    // Only a Success result sets last to 1 and forwards its data;
                                    // any other result yields an empty list, so nothing is
                                    // launched.
                                    last = 1
                                    r.data
                                }

                                else -> emptyList()
                            }
                            result.forEach {
                                fragment.viewLifecycleOwner.lifecycleScope.launch {
                                    launchResultUpdate(it, fragment, bean, last)
                                }
                            }
                        }
                }
            } else {
                Timber.e(bean.title)
            }
        }
    }
}
