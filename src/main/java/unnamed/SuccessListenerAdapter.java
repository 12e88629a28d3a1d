/*
 * Adapts a Kotlin lambda to a Play services success listener and passes each task result through
 * unchanged, null included.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/** Passes a task's result to a Kotlin function (the update check's success callback). */
public final class SuccessListenerAdapter implements OnSuccessListener<Object> {
    private final Function1 callback;
    private final int kind;

    public SuccessListenerAdapter(Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        // Function1 is raw, so the result reaches the lambda without any type check here.
        callback.invoke(result);
    }
}
