/*
 * Suspend lambda that puts a captured list of VNode items into a MovieDetailFragment's
 * VNodeAdapter. create copies the fragment and the list into a fresh instance for each launch.
 * invoke runs that instance at once because the body never suspends. The adapter must already be
 * initialised; otherwise the lateinit access throws UninitializedPropertyAccessException, and
 * nothing here catches it.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c="com.obvador.framework.fragment.MovieDetailFragment$updateVNodeAdapter$1", f="MovieDetailFragment.kt", l={}, m="invokeSuspend")
public final class VNodeUpdateCoroutine
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final MovieDetailFragment viewModel;
    public final List<VNode> vNodes;

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the adapter is touched.
        kotlin.ResultKt.throwOnFailure(object);
        VNodeAdapter adapter = this.viewModel.mVNodeAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVNodeAdapter");
            throw null;
        }
        // The adapter gets the list reference that was passed to the constructor.
        adapter.setList(this.vNodes);
        return Unit.INSTANCE;
    }

    public VNodeUpdateCoroutine(MovieDetailFragment movieDetailFragment, List<VNode> list, Continuation<? super VNodeUpdateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = movieDetailFragment;
        this.vNodes = list;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VNodeUpdateCoroutine(this.viewModel, this.vNodes, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Builds a fresh instance from the scope and continuation, runs its body with Unit, and
        // returns Unit instead of a suspension marker.
        VNodeUpdateCoroutine coroutine = (VNodeUpdateCoroutine) (Object) this.create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
