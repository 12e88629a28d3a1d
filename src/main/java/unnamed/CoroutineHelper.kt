/*
 * Wraps kotlinx.coroutines for Java callers. launch takes a scope, an optional context and a mask,
 * picks the context, and always starts the block in the default start mode. Several aliases return
 * the same owner.lifecycleScope, withContext delegates, init stores the application context, and
 * deletePath removes files synchronously on the calling thread.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as startJob

/**
 * The app's small coroutine helper: launches blocks on a scope, switches context, gives a lifecycle
 * owner's scope, and deletes files off the main flow. Java callers pass the default-argument mask of
 * kotlinx.coroutines' launch (1 = no context given, 2 = default start).
 */
object CoroutineHelper {

    @Volatile
    private var appContext: Context? = null

    /** Launches [block] on [scope]; a null or masked-out context means the scope's own context. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job {
        // Only bit 1 is read: a mask of 3 or a null context gives EmptyCoroutineContext, so the
        // job runs in the scope's own context, while a mask of 2 with Dispatchers.IO keeps IO. Bit
        // 2 is never read.
        val ctx = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        return scope.startJob(ctx, block = block)
    }

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext? = null, block: suspend CoroutineScope.() -> Unit): Job =
        launch(scope, context, block, if (context == null) 3 else 2)

    /** Same as [launch]; the callers keep the returned job. */
    @JvmStatic
    fun launchJob(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        launch(scope, context, block, mask)

    /** Runs [block] in [context] and returns its result. */
    @JvmStatic
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    /** The coroutine scope tied to the owner's lifecycle (cancelled when it is destroyed). */
    @JvmStatic
    fun lifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun scope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun scopeOf(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun getScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    /** Keeps the application context for later work. */
    @JvmStatic
    fun init(context: Context) {
        // Stores applicationContext rather than the passed context, so an activity given here is
        // not held, and falls back to context if that is null; Volatile makes the write visible to
        // other threads.
        appContext = context.applicationContext ?: context
    }

    /** Deletes a file or a whole directory tree; a null or blank path does nothing. */
    @JvmStatic
    fun deletePath(path: String?): Boolean {
        if (path.isNullOrBlank()) return false
        val file = File(path)
        // A missing path gives false. deleteRecursively carries on past an entry it can't delete
        // and then returns false, so a false result may follow a partial deletion.
        return file.exists() && file.deleteRecursively()
    }
}
