/*
 * Forwards to CoroutineHelper: scopeOf and lifecycleScopeOf both return the owner's
 * lifecycleScope, and launch and launchDefault pass scope, context, block and mask through
 * unchanged, so a mask with bit 1 or a null context runs the block in the scope's own context.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** Starts coroutines in a screen's lifecycle scope (same as CoroutineHelper). */
object CoroutineLauncher {
    @JvmStatic
    fun scopeOf(owner: LifecycleOwner): CoroutineScope = CoroutineHelper.scopeOf(owner)

    @JvmStatic
    fun lifecycleScopeOf(owner: LifecycleOwner): CoroutineScope = CoroutineHelper.lifecycleScope(owner)

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        CoroutineHelper.launch(scope, context, block, mask)

    @JvmStatic
    fun launchDefault(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        CoroutineHelper.launch(scope, context, block, mask)
}
