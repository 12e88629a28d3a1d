/*
 * Works in two phases. On the IO dispatcher every numeric id in tagNames loads its first page and
 * keeps the first Episode per title. On the main dispatcher the three lists are then rebuilt and
 * pushed into their tag views, and titles already saved as themes are left out of the later boxes.
 */
package unnamed

import com.obvador.framework.activity.MovieTagSelectActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/** How many unselected categories the "unselected" box shows; the rest go to "more". */
const val UNSELECTED_TAG_COUNT = 30

/**
 * Fills the three tag boxes of the category picker: "mine" holds the saved home themes, the
 * first UNSELECTED_TAG_COUNT other categories of the listed sources go to "unselected" and the
 * rest to "more". Every title's Episode is kept in tagsByCategory (title -> episodes) and its
 * source name in categoryNames, so the chosen titles can be saved back as themes.
 */
suspend fun loadTags(activity: MovieTagSelectActivity) {
    // A null theme list counts as no saved themes.
    val saved = AppState.instance.getThemes(MovieHomeFragment.HOME_TYPE) ?: emptyList()
    val found = LinkedHashMap<String, Episode>()
    withContext(Dispatchers.IO) {
        // Iterates a copy of tagNames so changes to the activity's list during loading cannot
        // disturb the loop; entries that are not numbers are skipped.
        for (id in ArrayList<Any?>(activity.tagNames)) {
            val sourceId = (id as? Number)?.toLong() ?: continue
            try {
                AppState.instance.getSourceConfig(sourceId).loadPage(0, null).collect { episode ->
                    if (episode.title.isNotBlank() && !found.containsKey(episode.title)) {
                        // Blank titles are ignored and the first source to list a title wins. An
                        // episode without its own source id is stamped with the id of the source
                        // that listed it.
                        found[episode.title] = if (episode.source == 0L) episode.copy(source = sourceId) else episode
                        // categoryNames is written on the IO thread here, before the main-thread
                        // phase starts.
                        activity.categoryNames[episode.title] = AppState.instance.getSourceName(sourceId)
                    }
                }
            } catch (e: Exception) {
                // A failing source is logged and skipped, and the remaining sources still load.
                Timber.e(e)
            }
        }
    }
    withContext(Dispatchers.Main) {
        // Clearing first keeps a repeated call from piling up duplicate entries.
        activity.selectedTags.clear()
        activity.tagList.clear()
        activity.allTags.clear()
        for (theme in saved) {
            activity.tagsByCategory[theme.title] = listOf(theme)
            activity.selectedTags.add(theme.title)
        }
        for ((title, episode) in found) {
            if (activity.selectedTags.contains(title)) continue
            activity.tagsByCategory[title] = listOf(episode)
            // Example: with 45 new titles, the first 30 go to tagList and the other 15 to allTags,
            // in the order the sources listed them.
            if (activity.tagList.size < UNSELECTED_TAG_COUNT) activity.tagList.add(title) else activity.allTags.add(title)
        }
        activity.binding.tagMine.setTags(activity.selectedTags)
        activity.binding.tagUnselect.setTags(activity.tagList)
        activity.binding.tagMoreSelect.setTags(activity.allTags)
    }
}
