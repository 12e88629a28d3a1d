/*
 * Suspend-lambda coroutine body. create makes a new instance bound to the same activity, invoke
 * runs invokeSuspend at once, and the body never suspends. The body copies
 * KeywordSearchSource.keywords into activity.suggestions and, while the binding exists, into the
 * hot-key tag view.
 */
package unnamed;

import com.obvador.framework.activity.SearchSuggestActivity;

import java.util.ArrayList;
import java.util.List;

import co.lujun.androidtagview.TagContainerLayout;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Fills the search entry screen's hot-keyword tags (and its suggestion list) from the configured hot keywords. */
public final class SearchSuggestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchSuggestActivity activity;

    /**
     * The middle argument is ignored; create passes null for it.
     */
    public SearchSuggestCoroutine(SearchSuggestActivity activity, Object unused, Continuation<? super SearchSuggestCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SearchSuggestCoroutine(this.activity, null, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SearchSuggestCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        List<String> keywords = new ArrayList<>();
        for (String keyword : KeywordSearchSource.keywords) {
            // Keeps the first occurrence, in order, and drops null, blank and repeated keywords.
            // For example, ["a", " ", "a", "b"] becomes ["a", "b"]. The repeat check compares
            // untrimmed text, so "a" and " a" are both kept.
            if (keyword != null && !keyword.trim().isEmpty() && !keywords.contains(keyword)) {
                keywords.add(keyword);
            }
        }
        // suggestions is refilled even when the binding is gone, so it holds the current keywords
        // for later use.
        activity.suggestions.clear();
        activity.suggestions.addAll(keywords);
        if (activity.binding == null) {
            return Unit.INSTANCE;
        }
        TagContainerLayout tagHotKey = activity.binding.tagHotKey;
        // View.post queues setTags on the UI thread, so the tags are set on the main thread even
        // when this body runs on another thread.
        tagHotKey.post(() -> tagHotKey.setTags(keywords));
        return Unit.INSTANCE;
    }
}
