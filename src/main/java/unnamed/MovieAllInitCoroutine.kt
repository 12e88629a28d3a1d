/*
 * Fills the activity's parallel sourceNames and sourceItems lists with a name and id for each
 * source: first an extra entry when DebugFlags.enabled, then the ids from AppState.getSourceIds1,
 * then the available sites. It then starts loading. When sourceId is -2, MovieAllSourceCoroutine
 * picks the source from the "movie_all_source" preference; otherwise activity.sourceId is loaded
 * directly.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.obvador.framework.R
import com.obvador.framework.activity.MovieAllActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MovieAllInitCoroutine(private val activity: MovieAllActivity) {
    suspend fun run() {
        activity.sourceNames.clear()
        if (DebugFlags.enabled) {
            activity.sourceNames.add(activity.getString(R.string.douban))
            activity.sourceItems.add(activity.selectedSourceId)
        }
        // Names and ids are appended in step, so index i of sourceNames labels index i of
        // sourceItems.
        AppState.getSourceIds1().forEach { sourceId ->
            activity.sourceNames.add(AppState.getInstance().getSourceName(sourceId))
            activity.sourceItems.add(sourceId)
        }
        AppState.getInstance().getAvailableSites().forEach { site ->
            activity.sourceNames.add(AppState.getInstance().getSourceName(site.id))
            activity.sourceItems.add(site.id)
        }
        if (activity.sourceId == -2L) {
            val source = PreferenceStore.getLongValue("movie_all_source", -1)
            // Fall back to the first listed source when the stored one is no longer known
            if (!AppState.getSourceIds1().contains(source)) {
                // Reads sourceItems[0], so at least one entry must have been added above.
                PreferenceStore.setLongValue("movie_all_source", activity.sourceItems[0])
            }
            withContext(Dispatchers.Main) {
                MovieAllSourceCoroutine(activity).run()
            }
        } else {
            activity.lifecycleScope.launch { MovieAllLoadCoroutine(activity, activity.sourceId).run() }
        }
    }
}
