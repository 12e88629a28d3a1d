/*
 * Coroutine body that switches the fragment to another video node. When the requested position
 * differs from the node adapter's current one, it stops the player, resets the player sources,
 * empties the series list, marks the new position and launches VNodePositionSaver on the IO
 * dispatcher. Requesting the current position does nothing.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.obvador.framework.fragment.MovieDetailFragment$updateVNodePlayPosition$1", f = "MovieDetailFragment.kt", l = {}, m = "invokeSuspend")
public final class VNodePositionUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int position;
    public final MovieDetailFragment fragment;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        VNodePositionUpdater updater = (VNodePositionUpdater) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    public VNodePositionUpdater(int i, MovieDetailFragment movieDetailFragment, Continuation<? super VNodePositionUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.position = i;
        this.fragment = movieDetailFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VNodePositionUpdater(this.position, this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Example: with current position 0, a request for 2 runs the full switch with 2, while a
        // request for 0 returns at once.
        int position = this.position;
        MovieDetailFragment fragment = this.fragment;
        // mVNodeAdapter and mSeriesAdapter are late-initialised; if either is unset, the run
        // throws.
        VNodeAdapter vNodeAdapter = fragment.mVNodeAdapter;
        if (vNodeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVNodeAdapter");
            throw null;
        }
        if (position != vNodeAdapter.currentPosition) {
            // Order matters here: the player is stopped and its sources reset before the series
            // list is cleared and the new position is set.
            fragment.stopPlayer();
            this.fragment.resetPlayerSources();
            SeriesAdapter seriesAdapter = this.fragment.mSeriesAdapter;
            if (seriesAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSeriesAdapter");
                throw null;
            }
            seriesAdapter.setList(new ArrayList<>());
            VNodeAdapter vNodeAdapter2 = this.fragment.mVNodeAdapter;
            if (vNodeAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mVNodeAdapter");
                throw null;
            }
            // The adapter holds the new position before the saver starts, so a repeated request
            // for the same position is ignored.
            vNodeAdapter2.setCurrentPosition(this.position);
            // The database write runs on the IO dispatcher, off the calling thread.
            CoroutineHelper.launch(CoroutineHelper.lifecycleScope(this.fragment), Dispatchers.getIO(), new VNodePositionSaver(this.fragment, this.position, null), 2);
        }
        return Unit.INSTANCE;
    }
}
