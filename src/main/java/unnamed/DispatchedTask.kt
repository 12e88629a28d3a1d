/*
 * Runs a task that resumes a coroutine continuation. The task takes its state from i() and its
 * continuation from b(). run casts b() to DispatchedContinuation and swaps in that continuation's
 * thread context through hn4. It then resumes the continuation with a failure or a success,
 * restores the context, and sends any thrown exceptions to handleFatalException. Subclasses supply
 * b and i and may override f, g and a to change how a state is read.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * Task that resumes the continuation of a [DispatchedContinuation] with the state returned by [i].
 */
abstract class DispatchedTask<in T>(
    @JvmField var d: Int
) : gl4() {

    /**
     * Must return a DispatchedContinuation, because run casts it without checking; any other type
     * throws ClassCastException, which run catches and passes to handleFatalException.
     */
    abstract fun b(): Continuation<T>
    abstract fun i(): Any?


    fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {

        if (exception == null && finallyException == null) return

        // When both exceptions exist, both go to o35.b before the first one is chosen as the
        // cause.
        if (exception != null && finallyException != null) {
            o35.b(exception, finallyException)
        }

        // The run exception wins over the finally exception; cause!! cannot fail because the
        // both-null case has already returned.
        val cause = exception ?: finallyException

        val reason = g70(
            "Fatal exception in coroutines machinery for $this. " +
                    "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause!!
        )

        // The report uses the context from b(), so b() is called again here even if the earlier
        // call is what failed.
        z60.a(b().context, reason)
    }

    /**
     * Resumes the continuation with the taken state, then restores the thread context
     * and reports any exception thrown on the way.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun run() {
        val taskContext = b_4
        var fatalException: Throwable? = null

        try {
            val context = b()
            val dispatchedContinuation = context as DispatchedContinuation<T>

            val continuation = dispatchedContinuation.f
            val countOrElement = dispatchedContinuation.h

            val context1 = continuation.context
            val oldValue = hn4.c(context1, countOrElement)


            val job: bs1?
            val cause: Throwable?
            val localState: Any?
            val updateThreadContext: cy4<*>? =
                if (oldValue !== hn4.a_4) v60.d(continuation, context1, oldValue) else null
            try {
                localState = i()
                cause = f(localState)

                // The job is looked up only when the state holds no exception and ia0.g accepts
                // mode d.
                job = if (cause == null && ia0.g(d)) {
                    context1[bs1]
                } else {
                    null
                }

                // If the job exists and c() is false, the state is first given to a, then the
                // continuation resumes with job.v() as the failure.
                if (job != null && !job.c()) {
                    val result: Result<T>
                    val cause0 = job.v()
                    a(localState, cause0)
                    result = Result.failure(cause0)

                    continuation.resumeWith(
                        result
                    )
                } else {
                    if (cause != null) {
                        val result: Result<T> = Result.failure(cause)

                        continuation.resumeWith(
                            result
                        )
                    } else {
                        val result: Result<T> =
                            Result.success(g(localState))

                        continuation.resumeWith(
                            result
                        )
                    }
                }
            } finally {
                // The old context value is restored unless a cy4 exists and its q0() returns
                // false.
                if (updateThreadContext == null || updateThreadContext.q0()) {
                    hn4.a(context1, oldValue)
                }
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            var finallyException: Throwable? = null
            try {
                // Runs on every path; an exception thrown here is kept apart from the run
                // exception so that both can be reported.
                taskContext.a()
            } catch (e: Throwable) {
                finallyException = e
            }

            handleFatalException(fatalException, finallyException)
        }
    }

    /**
     * Only an s00 state counts as a failure, giving its a; every other state, null included,
     * yields null and leads to a success.
     */
    open fun f(state: Any?): Throwable? =
        (state as? s00)?.a

    @Suppress("UNCHECKED_CAST")
    open fun <T> g(state: Any?): T = state as T

    open fun a(state: Any?, cause: Throwable?) {}

}
