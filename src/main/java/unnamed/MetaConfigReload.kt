/*
 * A suspend function object: invoking it with a coroutine scope calls MainPresenter.loadSettings
 * for the activity given at construction; the completion argument is accepted but not kept.
 */
package unnamed

import android.app.Activity
import com.obvador.framework.activity.MainPresenter
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** After a new meta config was stored, has the main screen load its settings again. */
class MetaConfigReload(
    private val activity: Activity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MainPresenter.loadSettings(activity)
    }
}
