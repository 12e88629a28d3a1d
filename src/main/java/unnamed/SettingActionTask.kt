/*
 * Coroutine body that ignores its scope and calls switchPlayerCore(true) on the stored fragment.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** "Change player core" in MovieDetailFragment's play settings: switches the core and keeps the choice for this video. */
class SettingActionTask(private val fragment: MovieDetailFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.switchPlayerCore(true)
    }
}
