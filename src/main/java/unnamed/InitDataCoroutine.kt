/*
 * Fills the activity's tagNames from AppState source IDs only when the list is empty, and removes
 * every ignored ID. It then switches to the main dispatcher to bind the tag views.
 */
package unnamed

import com.obvador.framework.activity.MovieTagSelectActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun initDataCoroutine(activity: MovieTagSelectActivity) {
    if (activity.tagNames.isEmpty()) {
        activity.tagNames.addAll(AppState.getSourceIds1())
        val ignoredSourceIds = AppState.instance.getIgnoredSourceIds()
        for (sourceId in ignoredSourceIds) {
            activity.tagNames.remove(sourceId.toLong())
        }
    }
    // View binding and listener setup must run on the main thread.
    withContext(Dispatchers.Main) {
        initDataUiCoroutine(activity)
    }
}
