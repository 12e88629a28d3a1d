/*
 * Builds Android Handlers that post asynchronous messages and keeps one on the main looper as a
 * coroutine dispatcher. On API 28 and up it invokes createAsync through reflection. Earlier
 * versions try the three-argument constructor with the async flag set, and fall back to a plain
 * Handler if that constructor is absent.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import java.lang.reflect.Constructor

/**
 * Factory that creates asynchronous handlers when possible.
 */
object AsyncHandlerFactory {
    // Dispatcher on the main looper, or null when it cannot be created.
    val mainDispatcher: HandlerDispatcher?
    init {
        // runCatching keeps any failure while building the handler or dispatcher from breaking
        // object initialization, and mainDispatcher is then null.
        mainDispatcher = runCatching {
            createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()
    }

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        // The static createAsync method is looked up by reflection and invoked with a null
        // receiver.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            ).invoke(null, looper) as Handler
        }
        val constructor: Constructor<Handler>
        try {
            constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (ignored: NoSuchMethodException) {
            // Hidden constructor absent. Fall back to non-async constructor.
            return Handler(looper)
        }
        // Passes a null callback and true for the async flag.
        return constructor.newInstance(looper, null, true)
    }
}
