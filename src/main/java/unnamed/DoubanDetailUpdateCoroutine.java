/*
 * Coroutine body that shows a loaded film detail in its fragment. It stores the detail on the
 * fragment, sets the activity title, fills the director, screenwriter, actor, summary and rating
 * views through the fragment's binding, and starts an image load into the poster view. invoke
 * builds a fresh copy with create and runs invokeSuspend straight through; the body never suspends
 * and returns Unit. Because it writes views, Android requires it to run on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.obvador.framework.databinding.FragmentDoubanMovieDetailBinding;
import com.obvador.framework.fragment.douban.DoubanDetailFragment;

import java.util.Arrays;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.obvador.framework.fragment.douban.DoubanDetailFragment$updateDetail$1", f = "DoubanDetailFragment.kt", l = {}, m = "invokeSuspend")
public final class DoubanDetailUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // detail and fragment are captured at construction, and create copies them into each new
    // instance.
    public final DoubanDetail detail;
    public final DoubanDetailFragment fragment;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invoke runs on a new instance, so the same lambda object can be started more than
        // once without shared progress.
        DoubanDetailUpdateCoroutine coroutine = (DoubanDetailUpdateCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public DoubanDetailUpdateCoroutine(DoubanDetailFragment doubanDetailFragment, DoubanDetail doubanDetail, Continuation<? super DoubanDetailUpdateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = doubanDetailFragment;
        this.detail = doubanDetail;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DoubanDetailUpdateCoroutine(this.fragment, this.detail, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state or view is
        // touched.
        kotlin.ResultKt.throwOnFailure(obj);
        // The detail is stored first, so the fragment holds it even if a later step throws.
        this.fragment.detail = this.detail;
        Activity activity = this.fragment.getActivity();
        // getActivity is null when the fragment is detached. In that case the title is skipped but
        // the views are still filled.
        if (activity != null) {
            activity.setTitle(this.detail.getName());
        }
        String actorNames = "";
        String directorNames = "";
        List<Person> director = this.detail.getDirector();
        for (Person person : director) {
            // Each name is followed by a middle dot (char 183); for example, directors A and B
            // give "A·B·".
            directorNames = directorNames + person.getName() + (char) 183;
        }
        // Drop the trailing separator
        if (directorNames.length() > 0 && directorNames.endsWith("·")) {
            // Trimming turns "A·B·" into "A·B", and an empty list leaves the field without text.
            directorNames = directorNames.substring(0, directorNames.length() - 1);
            Intrinsics.checkNotNullExpressionValue(directorNames, "this as java.lang.String…ing(startIndex, endIndex)");
        }
        ((FragmentDoubanMovieDetailBinding) this.fragment.getBinding()).tvDirector.setText(directorNames);
        String authorNames = "";
        List<Person> author = this.detail.getAuthor();
        for (Person person2 : author) {
            // Writers are joined and trimmed the same way as directors.
            authorNames = authorNames + person2.getName() + (char) 183;
        }
        if (authorNames.length() > 0 && authorNames.endsWith("·")) {
            authorNames = authorNames.substring(0, authorNames.length() - 1);
            Intrinsics.checkNotNullExpressionValue(authorNames, "this as java.lang.String…ing(startIndex, endIndex)");
        }
        ((FragmentDoubanMovieDetailBinding) this.fragment.getBinding()).tvScreenwriter.setText(authorNames);
        List<Person> actor = this.detail.getActor();
        for (Person person3 : actor) {
            // Actors are joined and trimmed the same way as directors.
            actorNames = actorNames + person3.getName() + (char) 183;
        }
        if (actorNames.length() > 0 && actorNames.endsWith("·")) {
            actorNames = actorNames.substring(0, actorNames.length() - 1);
            Intrinsics.checkNotNullExpressionValue(actorNames, "this as java.lang.String…ing(startIndex, endIndex)");
        }
        ((FragmentDoubanMovieDetailBinding) this.fragment.getBinding()).tvActor.setText(actorNames);
        ((FragmentDoubanMovieDetailBinding) this.fragment.getBinding()).summary.setText(this.detail.getDescription());
        TextView textView = ((FragmentDoubanMovieDetailBinding) this.fragment.getBinding()).ratingValue;
        // FrameworkData.context is a late-initialised global. Reading it before it is set throws
        // UninitializedPropertyAccessException instead of yielding null.
        Context context = FrameworkData.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // The rating_value resource is a format with one argument, filled with the rating value;
        // rating_count below works the same way with the count.
        String ratingValueFormat = context.getString(R.string.rating_value);
        Intrinsics.checkNotNullExpressionValue(ratingValueFormat, "FrameworkData.context.ge…ng(R.string.rating_value)");
        // String.format without a locale uses the default locale, so number formatting follows the
        // device.
        String ratingValueText = String.format(ratingValueFormat, Arrays.copyOf(new Object[]{this.detail.getAggregateRating().getRatingValue()}, 1));
        Intrinsics.checkNotNullExpressionValue(ratingValueText, "format(format, *args)");
        textView.setText(ratingValueText);
        TextView textView2 = ((FragmentDoubanMovieDetailBinding) this.fragment.getBinding()).ratingCount;
        Context context2 = FrameworkData.context;
        if (context2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        String ratingCountFormat = context2.getString(R.string.rating_count);
        Intrinsics.checkNotNullExpressionValue(ratingCountFormat, "FrameworkData.context.ge…ng(R.string.rating_count)");
        String ratingCountText = String.format(ratingCountFormat, Arrays.copyOf(new Object[]{this.detail.getAggregateRating().getRatingCount()}, 1));
        Intrinsics.checkNotNullExpressionValue(ratingCountText, "format(format, *args)");
        textView2.setText(ratingCountText);
        Context context3 = FrameworkData.context;
        if (context3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context3);
        // This changes the default options of the request manager from Glide.with, so later loads
        // through it are affected too. The load itself centre-crops the image and shows
        // empty_movie as a placeholder.
        requestManager.applyDefaultRequestOptions(new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC));
        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) requestManager.load(this.detail.getImage()).centerCrop()).placeholder(R.drawable.empty_movie)).into(((FragmentDoubanMovieDetailBinding) this.fragment.getBinding()).ivImage);
        return Unit.INSTANCE;
    }
}
