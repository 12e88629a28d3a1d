/*
 * Collects the remote sites for AppState.pid, converts them to JSON with Gson, and stores that
 * string as the app's remote source.
 */
package unnamed

import kotlinx.coroutines.flow.toList
import timber.log.Timber
import com.google.gson.Gson as GsonWrapper

@Suppress("unused")
internal suspend fun checkRemoteSourceConfig() {
    try {
        val sites = fetchRemoteSites(AppState.pid, DSite()).toList().toMutableList()
        Timber.tag("repair").d("++++++ ${AppState.pid} $sites")
        // An empty result leaves the stored remote source unchanged.
        if (sites.isNotEmpty()) {
            val listStr = GsonWrapper().toJson(sites)
            AppState.instance.setRemoteSource(listStr)
        }
    } catch (e: Exception) {
        // Every exception is logged and swallowed, so callers never learn that the check failed.
        Timber.tag("repair").d("------ $e")
    }
}
