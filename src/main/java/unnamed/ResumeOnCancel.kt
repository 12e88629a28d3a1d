/*
 * Reacts to cancellation of the wrapped continuation by computing an exception with t(o()); when
 * B() is true, it tries to hand that exception to the object in e through a compare-and-set loop.
 * Only when no handoff is postponed does it pass the exception to o and call q.
 */
package unnamed

class ResumeOnCancel(val continuation: ls<*>) : ds1() {
    override fun n(cause: Throwable?) {
        val exception = continuation.t(o())
        var postponed = false
        if (continuation.B()) {
            val dispatched = continuation.e as tj0<*>
            val updater = tj0.i
            // Hand the cancellation over to a claimed reusable continuation instead of cancelling directly.
            while (true) {
                // A b_4 state is swapped for the exception, and a Throwable state is left as it
                // is; both postpone. Any other state is cleared to null, and the exception is
                // applied here.
                val state = updater.get(dispatched)
                if (state == uj0.b_4) {
                    if (!updater.compareAndSet(dispatched, uj0.b_4, exception)) {
                        // A failed compare-and-set means the state changed meanwhile, so it is
                        // read again.
                        continue
                    }
                } else if (state !is Throwable) {
                    if (updater.compareAndSet(dispatched, state, null)) {
                        break
                    }
                    continue
                }
                postponed = true
                break
            }
        }
        if (!postponed) {
            continuation.o(exception)
            continuation.q()
        }
    }
}
