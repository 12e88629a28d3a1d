/*
 * Suspends the caller and rethrows an exception after a hop through the main dispatcher.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

/**
 * Always suspends: the exception is delivered through the intercepted continuation in a task
 * posted to Dispatchers.Main, so it surfaces only after the main thread runs that task.
 */
suspend fun suspendAndThrow(exception: Exception): Unit = suspendCoroutineUninterceptedOrReturn { continuation: Continuation<Unit> ->
    kotlinx.coroutines.Dispatchers.Main.dispatch(continuation.context, Runnable{
        continuation.intercepted().resumeWithException(exception)
    })
    COROUTINE_SUSPENDED
}
