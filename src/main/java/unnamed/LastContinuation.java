/*
 * Kotlin coroutine frame for Flow.last: it keeps the state that last needs across a suspension and
 * re-enters last when resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__ReduceKt", f = "Reduce.kt", l = 155, m = "last")
public final class LastContinuation<T> extends ContinuationImpl {
    public int label;
    public Object result;
    /**
     * Holds the flow between suspensions, which is why the resume below passes null in its place.
     */
    public Flow flow;

    public LastContinuation(Continuation<? super LastContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the top bit of label tells last that it is being resumed with this frame rather
        // than called fresh.
        this.label |= Integer.MIN_VALUE;
        return FlowKt.last(null, this);
    }
}
