/*
 * WebView client that watches outgoing requests for media stream URLs and records the matches
 * without changing any response. isStreamUrl matches URLs against a list of substrings.
 * shouldOverrideUrlLoading blocks non-http schemes and .apk links, and SSL errors cancel the load.
 * One lazy holder is shared by all instances, and the other builds a main-thread handler tied to
 * this client.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.os.Looper;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.just.agentweb.WebViewClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@SuppressLint("SetJavaScriptEnabled")
public class StreamInterceptClient extends WebViewClient {
    public final ArrayList<String> interceptedUrls = new ArrayList();

    /**
     * These entries are matched anywhere in the URL and case-sensitively, not only at its end.
     */
    public final ArrayList<String> streamSuffixes = (ArrayList<String>) CollectionsKt.arrayListOf(new String[]{".m3u8", ".mp4", "-webapp-prime."});

    public static final LazyHolder clientLazy = new LazyHolder(SpiderClientFactory.INSTANCE);

    public final LazyHolder handlerLazy = new LazyHolder(new HandlerFactory());

    public final boolean isStreamUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "url");
        Iterator<String> itIterator = streamSuffixes.iterator();

        while (itIterator.hasNext()) {
            String str2 = itIterator.next();

            // a URL with a query only matches while "http" is found near its start
            if (StringsKt.contains(str, str2, false) && (!StringsKt.contains(str, "?", false) || StringsKt.indexOf(str, "http", 6, false) <= 10)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(str, "url");
        Objects.requireNonNull(Timber.Forest);

        // Both paths return null, so the WebView always loads the resource itself. Matching only
        // decides whether the URL is recorded.
        if (!isStreamUrl(str)) {
            return null;
        }
        interceptedUrls.isEmpty();
        // Duplicates are kept, so each request for the same URL adds another entry.
        interceptedUrls.add(str);
        return null;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(str, "url");
        return !StringsKt.startsWith(str, "http", false) || StringsKt.contains(str, ".apk", false);
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(str, "url");
        super.onPageFinished(webView, str);
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(sslErrorHandler, "handler");
        Intrinsics.checkNotNullParameter(sslError, "sslError");
        // cancel refuses the page with the certificate error instead of going on with the load.
        sslErrorHandler.cancel();
    }

    private final class HandlerFactory extends Lambda implements Function0 {
        HandlerFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Built on the main looper, so the handler's messages run on the UI thread.
            // HandlerFactory is an inner class, which ties each handler to its own client.
            Looper mainLooper = Looper.getMainLooper();
            return new InterceptHandler(StreamInterceptClient.this, mainLooper);
        }
    }
}
