/*
 * Java-facing names for CoroutineHelper's getScope and its four-argument launch.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** CoroutineHelper's launch and lifecycle scope under the name the gift screen uses. */
public final class CoroutinesUtilsKt {
    private CoroutinesUtilsKt() {
    }

    public static CoroutineScope getScope(LifecycleOwner owner) {
        return CoroutineHelper.getScope(owner);
    }

    /** Launches a coroutine body (a SuspendLambda or a suspend function object); mask as in CoroutineHelper. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        // In Java, a suspend block with a CoroutineScope receiver is a Function2 of the scope and
        // a Continuation. The raw type lets any Function2 through unchecked, so a block of another
        // shape fails only when the coroutine runs.
        return CoroutineHelper.launch(scope, context, block, mask);
    }
}
