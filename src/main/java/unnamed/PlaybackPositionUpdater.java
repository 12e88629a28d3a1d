/*
 * A coroutine body for MoviePlayFragment that samples the player. If the player in the fragment's
 * binding is playing, its current position is copied into the fragment's playPosition. The body
 * never suspends, so each run finishes at once and returns Unit.
 */
package unnamed;

import com.obvador.framework.databinding.FragmentMoviePlayBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.obvador.framework.fragment.MoviePlayFragment$initTimer$1$1", f = "MoviePlayFragment.kt", l = {}, m = "invokeSuspend")
public final class PlaybackPositionUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MoviePlayFragment fragment;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure result, before the binding is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        // Paused or stopped playback leaves playPosition at the last sampled value.
        if (((FragmentMoviePlayBinding) this.fragment.getBinding()).detailPlayer.isPlaying()) {
            MoviePlayFragment moviePlayFragment = this.fragment;
            moviePlayFragment.playPosition = ((FragmentMoviePlayBinding) moviePlayFragment.getBinding()).detailPlayer.getCurrentPosition();
        }
        return Unit.INSTANCE;
    }

    public PlaybackPositionUpdater(MoviePlayFragment moviePlayFragment, Continuation<? super PlaybackPositionUpdater> continuation) {
        // Arity 2 matches invoke's two arguments, a scope and a continuation.
        super(2, (Continuation) continuation);
        this.fragment = moviePlayFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PlaybackPositionUpdater(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and runs its body directly with Unit.
        return ((PlaybackPositionUpdater) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
