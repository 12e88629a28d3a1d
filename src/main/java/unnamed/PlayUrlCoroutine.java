/*
 * Coroutine body that switches the fragment's player to a new address with optional headers. It
 * clears the fragment's download selection, sets the title and trims the address. It then either
 * loads the address into the player and shows which engine plays it, or reports playback as
 * completed when the address is rejected. There is no suspension point, so one call runs it to the
 * end, and currentUrl is cleared on both paths.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.obvador.framework.databinding.FragmentMoviePlayBinding;
import com.obvador.framework.player.dk.MetaStandardVideoController;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.obvador.framework.fragment.MoviePlayFragment$playByUrlAndHeader$1", f = "MoviePlayFragment.kt", l = {}, m = "invokeSuspend")
public final class PlayUrlCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MoviePlayFragment fragment;
    public final String url;
    public final String rawUrl;
    // When true, the player starts as soon as the address is set; when false, the address is only
    // loaded.
    public final boolean autoStart;
    // Optional request headers; null or empty means the address is set without headers.
    public final HashMap<String, String> headers;

    // The first super argument is the lambda arity, matching the scope and continuation that
    // invoke receives.
    public PlayUrlCoroutine(MoviePlayFragment moviePlayFragment, String str, String str2, boolean z, HashMap<String, String> hashMap, Continuation<? super PlayUrlCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = moviePlayFragment;
        this.url = str;
        this.rawUrl = str2;
        this.autoStart = z;
        this.headers = hashMap;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PlayUrlCoroutine(this.fragment, this.url, this.rawUrl, this.autoStart, this.headers, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance through create and runs it at once; the scope argument is
        // not kept.
        PlayUrlCoroutine coroutine = (PlayUrlCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MoviePlayFragment moviePlayFragment = this.fragment;
        // Dropping the download source and selecting position -1 leaves no download entry chosen
        // while the new address plays.
        moviePlayFragment.downloadSource = null;
        DownloadVideoAdapter downloadAdapter = moviePlayFragment.downloadAdapter;
        if (downloadAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDownloadAdapter");
            throw null;
        }
        downloadAdapter.setSelectedPosition(-1);
        String str = this.url;
        // A null url leaves the previous title in place.
        if (str != null) {
            MetaStandardVideoController metaStandardVideoController = this.fragment.playController;
            if (metaStandardVideoController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPlayController");
                throw null;
            }
            metaStandardVideoController.setTitle2(str);
        }
        Timber.Forest forest = Timber.Forest;
        long j = this.fragment.playPosition;
        Objects.requireNonNull(forest);
        // A trailing "#" is cut off the address before it is played
        String playUrl;
        if (StringsKt.endsWith(this.rawUrl, "#", false) && this.rawUrl.length() > 2) {
            String raw = this.rawUrl;
            playUrl = raw.substring(0, raw.length() - 1);
            Intrinsics.checkNotNullExpressionValue(playUrl, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        } else {
            playUrl = this.rawUrl;
        }
        int playable;
        // Accepts addresses of at least five characters that do not end in .js, .css, .png or
        // .html, compared case-sensitively: "a.mp4" passes, "page.html" fails, and "x.HTML"
        // passes.
        if (playUrl != null && playUrl.length() >= 5 && !StringsKt.endsWith(playUrl, ".js", false) && !StringsKt.endsWith(playUrl, ".css", false)
                && !StringsKt.endsWith(playUrl, ".png", false) && !StringsKt.endsWith(playUrl, ".html", false)) {
            playable = 1;
        } else {
            Objects.requireNonNull(forest);
            playable = 0;
        }
        if (playable != 0) {
            ((FragmentMoviePlayBinding) this.fragment.getBinding()).detailPlayer.release();
            BaseBindingFragment bindingFragment = this.fragment;
            Map headerMap = this.headers;
            boolean z = this.autoStart;
            Objects.requireNonNull(bindingFragment);
            Objects.toString(headerMap);
            Objects.requireNonNull(((FragmentMoviePlayBinding) bindingFragment.getBinding()).detailPlayer.getCurrentPlayerFactory());
            // The label shown to the user is "EXO" only when the current factory is an
            // ExoPlayerFactory; every other factory is labelled "IJK".
            String str3 = ((FragmentMoviePlayBinding) bindingFragment.getBinding()).detailPlayer.getCurrentPlayerFactory() instanceof ExoPlayerFactory
                    ? "EXO" : "IJK";
            ((FragmentMoviePlayBinding) bindingFragment.getBinding()).detailPlayer.release();
            // Non-empty headers are copied into a new HashMap before being handed to the player,
            // so the player gets its own map rather than the caller's.
            if (headerMap != null && !headerMap.isEmpty()) {
                headerMap.toString();
                HashMap<String, String> map = new HashMap<>();
                map.putAll(headerMap);
                ((FragmentMoviePlayBinding) bindingFragment.getBinding()).detailPlayer.setUrl(playUrl, map);
            } else {
                ((FragmentMoviePlayBinding) bindingFragment.getBinding()).detailPlayer.setUrl(playUrl);
            }
            ((FragmentMoviePlayBinding) bindingFragment.getBinding()).detailPlayer.getCurrentPosition();
            TextView playTips = ((FragmentMoviePlayBinding) bindingFragment.getBinding()).playTips;
            Context context = FrameworkData.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            String string = context.getString(R.string.start_play_url);
            Intrinsics.checkNotNullExpressionValue(string, "FrameworkData.context.ge\u2026(R.string.start_play_url)");
            // The format string receives one argument, the engine label.
            String tips = String.format(string, Arrays.copyOf(new Object[]{str3}, 1));
            Intrinsics.checkNotNullExpressionValue(tips, "format(format, *args)");
            playTips.setText(tips);
            // Without autoStart, the address is only loaded and playback waits for a later start
            // call.
            if (z) {
                ((FragmentMoviePlayBinding) bindingFragment.getBinding()).detailPlayer.start();
            }
        } else {
            // A rejected address goes straight to the fragment's completion handling and never
            // reaches the player.
            this.fragment.onPlaybackCompleted();
        }
        // Cleared on both paths, whether playback was set up or skipped.
        this.fragment.currentUrl = null;
        return Unit.INSTANCE;
    }
}
