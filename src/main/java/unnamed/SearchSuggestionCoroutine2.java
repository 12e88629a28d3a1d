package unnamed;

/**
 * Suspend block for search suggestions; it returns the unit value right away without suspending or
 * producing any suggestions.
 */
@CoroutineMetadata(c = "com.movieapi.VideoSource$Source$searchSuggestion$1", f = "VideoSource.kt", l = {}, m = "invokeSuspend")
public final class SearchSuggestionCoroutine2 extends tj4 implements i81 {
    public SearchSuggestionCoroutine2(t50<? super SearchSuggestionCoroutine2> continuation) {
        super(2, (t50) continuation);
    }

    @Override
    public final t50<hy4> create(Object obj, t50<?> continuation) {
        return (t50<hy4>) (t50) new SearchSuggestionCoroutine2((t50) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchSuggestionCoroutine2) (Object) create((LaunchScope) obj, (t50) obj2)).invokeSuspend(hy4.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSuspended suspended = CoroutineSuspended.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with an exception.
        ContextHelper.throwOnFailure(obj);
        return hy4.a;
    }
}
