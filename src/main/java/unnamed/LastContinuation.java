package unnamed;

@DebugInfo(c = "kotlinx.coroutines.flow.FlowKt__ReduceKt", f = "Reduce.kt", l = 155, m = "last")
public final class LastContinuation<T> extends ContinuationBase {
    public int label;
    public Object result;
    public FlowSource flow;

    public LastContinuation(SuspendContinuation<? super LastContinuation> continuation) {
        super((SuspendContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks the call as resumed, so lastValue continues from the saved
        // state.
        this.label |= Integer.MIN_VALUE;
        return KotlinIntrinsics.lastValue(null, this);
    }
}
