/*
 * Rebuilds the fragment's episode map for its key from a stream of items, then starts the
 * fragment's data load. The map is cleared, and a recommend entry with id "0" is seeded only when
 * no saved title exists for the key. Items are produced on IO and collected in the fragment's
 * lifecycle scope. Kept items have their source saved and are stored by title, so a later item
 * with the same title replaces an earlier one. Completion hides the loading dialog on the main
 * thread and launches loadData.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.Gson as rc1

class MovieAllInitDataBlock(private val fragment: MovieAllFragment) {

    suspend fun run() {
        withContext(Dispatchers.Main) { fragment.showLoading() }
        fragment.episodeMap.clear()
        val config = AppState.instance
        val s: String? = config.getSelectedTitle(fragment.key)
        // A non-blank saved title turns off the recommend seed and narrows the stream to that
        // title alone.
        fragment.hasSavedValue = !s.isNullOrBlank()
        if (!fragment.hasSavedValue) {
            val recommend = Episode(id = "0", title = fragment.getString(R.string.recommend))
            fragment.episodeMap[recommend.title] = recommend
        }
        // launchIn returns at once, so run ends before any item is handled and the map fills
        // later.
        config.loadItems(fragment.key)
            .buffer(1)
            .catch { withContext(Dispatchers.Main) { fragment.hideLoadingDialog() } }
            .onEach { item: Episode? ->
                val title = item?.title
                // The value of this when is discarded; only the else branch changes state. With a
                // saved title "A", items titled "A" and "B" leave only "A" in the map.
                when {
                    item == null || title.isNullOrBlank() -> item.toString()
                    // Skip the recommended, hot and all tabs, locked tabs, and every tab but the saved one
                    title.contains("\u63a8\u8350") ||
                            title.contains("\u70ed\u95e8") ||
                            title.contains("\u5168\u90e8") ||
                            (!config.isUnlocked() && (title.contains("VIP\u4f1a\u5458") ||
                                    title.contains("\u798f\u5229"))) ||
                            !s.isNullOrBlank() && title != s -> title
                    else -> {
                        config.saveSource(item.source)
                        rc1().toJson(item)
                        fragment.episodeMap[title] = item
                    }
                }
            }
            .onCompletion {
                withContext(Dispatchers.Main) {
                    fragment.hideLoadingDialog()
                    // loadData runs in its own coroutine, so the completion block does not wait
                    // for it.
                    fragment.lifecycleScope.launch { fragment.loadData() }
                }
            }.flowOn(Dispatchers.IO)
            .launchIn(fragment.lifecycleScope)
    }
}
