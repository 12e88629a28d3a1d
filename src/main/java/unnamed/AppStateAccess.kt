/*
 * Each extension ignores its receiver and forwards to AppState's static member of the same name.
 */
package unnamed

/**
 * AppState's static members as Kotlin callers also reach them through AppState.instance
 * (the holder was a Kotlin object, where both forms name the same member).
 */
fun AppState.getCoin(): Int = AppState.getCoin()

fun AppState.isFreeMode(): Boolean = AppState.isFreeMode()

val AppState.cachedSources: java.util.ArrayList<*> get() = AppState.cachedSources
