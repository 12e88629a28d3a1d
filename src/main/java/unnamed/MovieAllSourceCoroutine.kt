/*
 * Loads movies for the source id stored under "movie_all_source" (default -1) by launching
 * MovieAllLoadCoroutine on the activity's lifecycle scope.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.obvador.framework.activity.MovieAllActivity
import kotlinx.coroutines.launch

class MovieAllSourceCoroutine(private val activity: MovieAllActivity) {
    fun run() {
        val source = PreferenceStore.getLongValue("movie_all_source", -1)
        activity.lifecycleScope.launch { MovieAllLoadCoroutine(activity, source).run() }
    }
}
