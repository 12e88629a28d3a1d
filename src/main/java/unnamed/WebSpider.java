/*
 * Loads a page in an off-screen WebView and collects the media stream URLs it requests. fetch
 * builds and configures the WebView on the main dispatcher, registers HtmlBridge as the page's
 * HTMLOUT object and starts loading. From then on each request passes through shouldCapture and
 * isIgnoredUrl; the rest go to buildResponse, which fetches them with a shared OkHttp client and
 * reports video responses through addResult. Non-video responses add their URL prefix to the
 * static knownHosts map, so later requests under that prefix go straight to the WebView. Callers
 * call fetch, optionally injectScript, then await$default, which blocks on a latch counted down by
 * onPageFinished or HtmlBridge.processHTML; release destroys the WebView on the main thread.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A lightweight WebView-based "spider" that loads pages, optionally injects JS,
 * captures media URLs, and provides a synchronous wait helper.
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebSpider extends WebViewClient {

    // ------------------------------------------------------------------------
    // Fields
    // ------------------------------------------------------------------------

    public static Context appContext;

    public static final Sentinel SENTINEL = new Sentinel();

    /**
     * Set by each fetch and nulled by destroyWebView. It is used on the main thread, either
     * directly or through the main-looper handler.
     */
    @SuppressWarnings("WeakerAccess")
    public WebView webView;

    /** Holds the most recent HTML processed by injected JS. */
    @SuppressWarnings("WeakerAccess")
    public String html;

    /** Script to inject; defaults to forwarding HTML snapshot to native. */
    public String script = "window.HTMLOUT.processHTML(document.documentElement.outerHTML);";

    /** Callback for each added result and for HTML sent back by the page. */
    public Function2<? super WebSpider, ? super String, Unit> onPageUrl;

    /** Callback for every URL checked by shouldCapture(), unless script mode is on. */
    public Function2<? super WebSpider, ? super String, Unit> onUrlFound;

    /** Latch counted down by releaseLatch(). */
    public CountDownLatch latch;

    /** Whether to block image loads. */
    public boolean blockImages;

    /** Optional UA override. */
    public String userAgent;

    @SuppressWarnings("unused")
    public long timeoutSeconds;

    /** Delay of the message scheduled by injectScript(). */
    public long delayMillis;

    /** The delayMillis sources start with: no extra delay. */
    public static final long DEFAULT = 0L;

    /** Whether an injected script should run after page load. */
    public boolean scriptInjected;

    /** List of found URLs (raw URL strings). */
    public final ArrayList<String> foundUrls = new ArrayList<>();

    /**
     * These are substrings, not suffixes, checked case-sensitively by matchesMediaExtension. The
     * list is per instance and can be edited before loading.
     */
    public final ArrayList<String> mediaExtensions = (ArrayList) CollectionsKt.arrayListOf(new String[]{".m3u8", ".mp4", "m3u8play.php?url="});


    /**
     * One OkHttpClient shared by all spiders, built by SpiderClientFactory on the first
     * buildResponse call.
     */
    public static final Lazy clientLazy = LazyKt.lazy(SpiderClientFactory.INSTANCE);

    // URL prefixes (up to the last slash) of non-video responses; requests under them are ignored.
    public static final HashMap<String, Boolean> knownHosts = new HashMap<>();

    // ------------------------------------------------------------------------
    // Construction / setup
    // ------------------------------------------------------------------------

    /** Lazy handler bound to the main looper. */
    public final Lazy handlerLazy;
    /**
     * Only installs the handler factory; no handler exists until something first asks for it.
     */
    public WebSpider() {
        final class HandlerFactory extends Lambda implements Function0 {
            HandlerFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Bound to the main looper so messages and posted tasks run on the thread WebView
                // requires.
                return new SpiderHandler(WebSpider.this, Looper.getMainLooper());
            }
        }

        this.handlerLazy = LazyKt.lazy(new HandlerFactory());
    }


    // ------------------------------------------------------------------------
    // Public API
    // ------------------------------------------------------------------------

    /** Current handler instance. */
    public final SpiderHandler getHandler() {
        return (SpiderHandler) handlerLazy.getValue();
    }

 /**
  * Read only when fetch configures the WebView, so it must be set before fetch to take effect.
  */
 public final WebSpider setUserAgent(String ua) {
  Intrinsics.checkNotNullParameter(ua, "ua");
  this.userAgent = ua;
  return this;
 }

    /**
     * Waits up to the given seconds for the latch to be released; optionally cleans up afterwards.
     * Bit 1 of mask selects the default of 5 seconds, bit 2 the default of no cleanup.
     */
    public static WebSpider await$default(WebSpider spider, int seconds, boolean clean, Function1 callback, int mask, Object marker) {
        try {
            if ((mask & 1) != 0) {
                seconds = 5;
            }
            if ((mask & 2) != 0) {
                clean = false;
            }
            // A latch still held by an earlier wait is fully counted down first, so that waiter
            // wakes instead of hanging.
            if (spider.latch != null) {
                spider.releaseLatch(true);
            }
            // Two countdowns end the wait: without an injected script each onPageFinished gives
            // one, with a script each processHTML call gives one, and release() gives both at
            // once. Otherwise the wait ends after seconds (5 when bit 1 of mask is set), and the
            // remaining count does not change the result, so a timeout looks the same as success.
            // Calling this on the main thread blocks onPageFinished, so without a script only the
            // timeout ends it.
            CountDownLatch lock = new CountDownLatch(2);
            spider.latch = lock;
            lock.await(seconds, TimeUnit.SECONDS);
            long count = lock.getCount();
            int comparison = count < 0L ? -1 : count == 0L ? 0 : 1;
            // Cleanup destroys the WebView and fully releases the new latch.
            if (clean) {
                spider.release();
            }
            return spider;
        } catch (Throwable undeclared$) {
            // An interruption of the wait is rethrown unchecked through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Add a discovered URL and notify callbacks.
     */
    public final void addResult(String result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Results are kept in discovery order with no duplicate check, so a URL seen twice is
        // added twice.
        foundUrls.add(result);

        Function2<? super WebSpider, ? super String, Unit> cb = onPageUrl;
        if (cb != null) {
            // The callback runs on whatever thread found the URL, often a WebView background
            // thread calling shouldInterceptRequest.
            cb.invoke(this, result);
        }

        if (foundUrls.isEmpty()) {
            releaseLatch(false);
        }
    }

    /**
     * Decide whether a URL passes special capture rules.
     *
     * @return true if script mode is on or the URL was captured via addResult(), false otherwise.
     */
    public final boolean shouldCapture(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // In script mode every request is left to the WebView. True is returned before any
        // callback, filter or capture runs, so shouldInterceptRequest skips buildResponse.
        if (scriptInjected) return true;

        Function2<? super WebSpider, ? super String, Unit> cb = onUrlFound;
        if (cb != null) {
            // Sees every URL that gets this far, including those ignored or not matched below.
            cb.invoke(this, url);
        }

        // Ignored URLs are never captured even when they contain a media pattern, for example a
        // .mp4 under a prefix stored in knownHosts.
        if (isIgnoredUrl(url)) {
            return false;
        }
        if (matchesMediaExtension(url)) {
            // The match is recorded without fetching it. Returning true makes
            // shouldInterceptRequest leave the request to the WebView.
            addResult(url);
            return true;
        }
        return false;
    }

    /** Synchronous helper: wait for seconds; optionally cleanup WebView. */
    public final WebSpider awaitSeconds(int seconds, boolean clean) {
        try {
            // Nothing counts this local latch down, so this is a plain wait of the full seconds
            // unless the thread is interrupted. Spider callbacks do not end it early.
            CountDownLatch lock = new CountDownLatch(1);
            lock.await((long) seconds, TimeUnit.SECONDS);
            if (clean) {
                release();
            }
            return this;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // ------------------------------------------------------------------------
    // Fetch
    // ------------------------------------------------------------------------

    /**
     * Load a URL inside a new WebView on the main dispatcher; resumes with this spider.
     */
    @SuppressLint("AddJavascriptInterface")
    public final Object fetch(String url, Continuation<? super WebSpider> continuation) {
        Dispatchers holder = Dispatchers.INSTANCE;
        // withContext switches to the main dispatcher because the WebView must be created and used
        // there. The caller resumes with this spider once loading has started, not when it has
        // finished.
        return BuildersKt.withContext(Dispatchers.getMain(), new FetchSuspend(url, null), continuation);
    }

    /**
     * Body that fetch runs on the main dispatcher. It never suspends, so invokeSuspend returns the
     * spider directly as the withContext result.
     */
    @DebugMetadata(c = "com.movieapi.help.WebSpider$fetch$2", f = "WebSpider.kt", l = {}, m = "invokeSuspend" )
    final class FetchSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
        final  String        str;


        FetchSuspend(String string, Continuation<? super FetchSuspend> completion) {
          super(2, (Continuation) completion);
            this.str = string;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new FetchSuspend(str, (Continuation<? super FetchSuspend>) completion);
        }



        @Override
        public final Object invokeSuspend(Object result) {
            Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            // appContext must be set beforehand; otherwise fetch fails before any WebView exists.
            if (appContext == null) {
                throw new RuntimeException("Context empty");
            }

            Context startContext = appContext;
            Intrinsics.checkNotNull(startContext);
            // Each fetch stores a new WebView in the field, and destroyWebView only reaches the
            // one currently stored.
            webView = new WebView(startContext);
            if (webView != null) {
                // Registered before loadUrl so window.HTMLOUT exists for the default script and
                // for scripts rewritten by injectScript.
                webView.addJavascriptInterface(new HtmlBridge(WebSpider.this), "HTMLOUT");
            }
            WebView webView2 = webView;
            Intrinsics.checkNotNull(webView2);
            WebSettings webSettings = webView2.getSettings();
            Intrinsics.checkNotNullExpressionValue(webSettings, "webView!!.settings");
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setCacheMode(-1);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setDisplayZoomControls(false);
            webSettings.setAllowFileAccess(true);
            webSettings.setSupportZoom(true);
            webSettings.setAllowContentAccess(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setSavePassword(true);
            webSettings.setSaveFormData(true);
            webSettings.setTextZoom(100);
            webSettings.setDomStorageEnabled(true);
            // blockImages is read only here, so changing it after fetch does not affect this
            // WebView.
            webSettings.setBlockNetworkImage(blockImages);
            webSettings.setSupportMultipleWindows(true);
            webSettings.setMixedContentMode(0);
            webSettings.setMediaPlaybackRequiresUserGesture(true);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            String userAgent = WebSpider.this.userAgent;
            // Without userAgent the WebView keeps its default string.
            if (userAgent != null) {
                Intrinsics.checkNotNull(userAgent);
                webSettings.setUserAgentString(userAgent);
            }
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setAppCacheEnabled(true);
            Context context = appContext;
            Intrinsics.checkNotNull(context);
            webSettings.setAppCachePath(context.getCacheDir().getAbsolutePath());
            webSettings.setDatabaseEnabled(true);
            webSettings.setGeolocationEnabled(true);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(webView, true);

            WebSpider allowCookies = WebSpider.this;
            WebView webView3 = allowCookies.webView;
            Objects.requireNonNull(allowCookies);
            CookieManager instance2 = CookieManager.getInstance();
            instance2.setAcceptCookie(true);
            instance2.setAcceptThirdPartyCookies(webView3, true);
            WebView webView4 = webView;
            Intrinsics.checkNotNull(webView4);
            // From here on, every page event and subresource request of this WebView reaches the
            // overrides below.
            webView4.setWebViewClient(WebSpider.this);
            Objects.requireNonNull(WebSpider.this);
            WebView webView5 = webView;
            Intrinsics.checkNotNull(webView5);
            // loadUrl returns at once and results arrive later through callbacks, so callers wait
            // on the latch afterwards.
            webView5.loadUrl(str);
            return WebSpider.this;

        }

        @Override
        public final Object invoke(Object object, Object object2) {
            // Each call builds a fresh body with the given completion and runs it at once with
            // Unit as the previous result.
            return ((FetchSuspend) (Object) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
        }
    }




    /**
     * Throws any Throwable, checked ones included, without declaring it through an unchecked cast.
     * The RuntimeException return type only lets callers write throw rethrow$(e).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable $this$sneakyThrow) throws T {
        throw (T) $this$sneakyThrow;
    }

    public final boolean matchesMediaExtension(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Iterator iterator2 = mediaExtensions.iterator();
        while (iterator2.hasNext()) {
            String str = (String) iterator2.next();
            if (StringsKt.contains(url, str, false)
                    && (!StringsKt.contains(url, "?", false) || StringsKt.lastIndexOf(url, "http", StringsKt.getLastIndex(url), false) <= 10)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isIgnoredUrl(String item) {
        // A pattern counts anywhere in the URL, so ".htm" also covers ".html", and a query such as
        // "?img=a.png" ignores the whole URL.
        if (StringsKt.contains(item, ".jpg", false) || StringsKt.contains(item, ".jpeg", false)
                || StringsKt.contains(item, ".ico", false)
                || StringsKt.contains(item, ".gif", false)
                || StringsKt.contains(item, ".css", false)
                || StringsKt.contains(item, ".png", false)
                || StringsKt.contains(item, ".js", false)
                || StringsKt.contains(item, ".webp", false)
                || StringsKt.contains(item, ".image", false)
                || StringsKt.contains(item, ".htm", false)
                || StringsKt.contains(item, ".json", false)
                || StringsKt.contains(item, ".svg", false)
                || StringsKt.contains(item, ".tif", false) || StringsKt.contains(item, ".ttf", false)
                || StringsKt.contains(item, ".wof", false)
                || StringsKt.contains(item, ".xml", false)
                || StringsKt.contains(item, "127.0.0.1", false)) {
            return true;
        }
        int slash = StringsKt.lastIndexOf(item, '/', StringsKt.getLastIndex(item), false);
        if (10 > slash) {
            return false;
        }
        // Synchronized because shouldInterceptRequest reads and fills this map from WebView
        // background threads.
        synchronized (knownHosts) {
            return knownHosts.containsKey(item.substring(0, slash + 1));
        }
    }

    public static void releaseLatch$default(WebSpider spider, boolean multi, int mask, Object marker) {
        // Always counts down exactly once; the multi flag, mask and marker are not read.
        spider.releaseLatch(false);
    }

    public final void releaseLatch(boolean multi) {
        CountDownLatch latch = this.latch;
        if (latch == null) {
            return;
        }
        // With multi set it counts down as many times as the current count (twice for a fresh
        // latch of 2), so every waiter wakes. Without it, one step is taken. When no latch exists,
        // nothing happens.
        if (multi) {
            if (latch.getCount() > 0) {
                long count = latch.getCount();
                long i = 1;
                if (1<=count)
                {
                    while (true)
                    {
                        latch.countDown();
                        if (i == count) {
                            return;
                        }
                        i++;
                    }
                }
            }
        } else {
            latch.countDown();
        }
    }


    // ------------------------------------------------------------------------
    // Injection & WebView control
    // ------------------------------------------------------------------------

    /**
     * Inject custom JS. A positive delayMillis schedules message 2 on the handler.
     * Returns this object to allow fluent usage from Java.
     */
    public final WebSpider injectScript(String script, long delayMillis) {
        Intrinsics.checkNotNullParameter(script, "code");
        // Switches to script mode: shouldCapture stops filtering, and onPageFinished runs the
        // script instead of counting the latch down.
        scriptInjected = true;
        // Lets scripts call output(x): "output(document.title)" becomes
        // "window.HTMLOUT.processHTML(document.title)", which reaches HtmlBridge. Every occurrence
        // is replaced, case-sensitively.
        this.script = StringsKt.replace(script, "output(", "window.HTMLOUT.processHTML(", false);


        // A delay of 0 or less schedules nothing and leaves the delayMillis field unchanged. The
        // handler decides what message 2 does.
        if (delayMillis > 0) {
            this.delayMillis = delayMillis;
            getHandler().sendEmptyMessageDelayed(2, delayMillis);
        }
        return this;
    }

    public final void runScript() {
        if (!scriptInjected) return;

        CharSequence localScript = script;
        if (localScript != null && localScript.length() != 0) {
            // The WebView must be driven from the main thread, so other threads hand off to the
            // handler as message 1 instead of calling evaluateJavascript.
            if (!Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
                SpiderHandler handler = getHandler();
                handler.sendEmptyMessage(1);
            } else {
                WebView currentWebView = webView;
                if (currentWebView != null) {
                    // The null callback discards the script's return value; results come back only
                    // through HTMLOUT.
                    currentWebView.evaluateJavascript(script, null);
                }
            }
        }
    }

    /** Cleanly stop loading and destroy WebView on the correct thread. */
    public final void destroyWebView() {
        if (webView == null) return;

        // Off the main thread this posts task 3 to the main-looper handler and returns before the
        // WebView is destroyed.
        if (!Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
            SpiderHandler handler = getHandler();
            handler.post(new IndexedTask(this, 3));
        } else {
            WebView localWebView = webView;
            Intrinsics.checkNotNull(localWebView);
            // Loading stops before destroy. The field is cleared afterwards so later calls return
            // early.
            localWebView.stopLoading();

            WebView localWebView2 = webView;
            Intrinsics.checkNotNull(localWebView2);
            localWebView2.destroy();

            webView = null;
        }
    }

    /** Destroy internal WebView and release latch. */
    public final void release() {
        // The WebView goes first, then the latch is fully released so a blocked await returns
        // without waiting for its timeout.
        destroyWebView();
        releaseLatch(true);
    }

    public final WebResourceResponse buildResponse(WebResourceRequest request) throws java.io.IOException {
        Request okRequest = toOkRequest(request);
        // Runs synchronously on the calling WebView background thread. An IOException propagates
        // to shouldInterceptRequest, which then lets the WebView load the URL itself.
        Response response = ((Call) ((OkHttpClient) clientLazy.getValue()).newCall(okRequest)).execute();
        String contentType = response.header("Content-Type");
        if (contentType == null) contentType = "";
        String url = request.getUrl().toString();
        Intrinsics.checkNotNullExpressionValue(url, "request.url.toString()");

        // For example, "application/vnd.apple.mpegurl" counts as video, while "video/mp2t" or a
        // URL ending in ".ts" counts as a segment.
        boolean isVideo = StringsKt.startsWith(contentType, "video", false) || StringsKt.contains(contentType, "mpegurl", false);
        boolean isSegment = StringsKt.endsWith(contentType, "mp2t", false) || StringsKt.endsWith(url, ".ts", false);

        // Video segments match neither branch, so they are neither captured nor recorded.
        if (isVideo && !isSegment) {
            addResult(url);
        } else if (!isVideo) {
            int slash = StringsKt.lastIndexOf(url, '/', StringsKt.getLastIndex(url), false);
            if (10 <= slash) {
                synchronized (knownHosts) {
                    knownHosts.put(url.substring(0, slash + 1), Boolean.TRUE);
                }
            }
        }

        WebResourceResponse webResponse = null;
        // Without a body, null is returned, which makes the WebView load the request itself.
        if (response.body() != null) {
            String mimeType = null;
            String encoding = null;

            MediaType contentTypeObject = response.body().contentType();
            if (contentTypeObject != null) {
                // Parameters are dropped: "text/html; charset=utf-8" gives mimeType "text/html"
                // and encoding "UTF-8".
                mimeType = contentTypeObject.type() + "/" + contentTypeObject.subtype();
            }

            if (contentTypeObject != null) {
                Charset charsetObj = contentTypeObject.charset(null);
                if (charsetObj != null) encoding = charsetObj.name();
            }

            InputStream inputStream = null;
            if (response.body() != null) {
                // The body stream is handed unread to the WebView, which consumes it.
                inputStream = response.body().byteStream();
            }

            int statusCode = response.code();
            String reasonPhrase = response.message();
            // WebResourceResponse rejects an empty reason phrase, so a placeholder is used.
            if (reasonPhrase == null || reasonPhrase.length() == 0) {
                reasonPhrase = "Unknown error";
            }
            HashMap<String, String> headers = new HashMap<>();

            // A repeated header name keeps only its last value in this map, so several Set-Cookie
            // lines collapse to one.
            for (Pair<? extends String, ? extends String> pair : response.headers()) {
                String key = (String) pair.getFirst();
                String value = (String) pair.getSecond();
                headers.put(key, value);
            }

            webResponse = new WebResourceResponse(mimeType, encoding, statusCode, reasonPhrase, headers, inputStream);
        }

        return webResponse;
    }

    /** Map a WebResourceRequest to an HTTP request, leaving out conditional-request headers. */
    public final Request toOkRequest( WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(request, "<this>");
        Request.Builder builder = new Request.Builder();
        String url = request.getUrl().toString();
        Intrinsics.checkNotNullExpressionValue(url, "this.url.toString()");
        // Only the URL and headers are copied; the builder's default GET is used whatever the
        // WebView request's method.
        builder.url(url);

        Map<String, String> headers = request.getRequestHeaders();
        Intrinsics.checkNotNullExpressionValue(headers, "this.requestHeaders");

        for (Map.Entry<String, String> entry : headers.entrySet()) {
            String key = entry.getKey();
            // Skip conditional-request headers
            if (key.equals("If-None-Match") || key.equals("If-Modified-Since")) {
                // Without these validators the server has nothing to answer 304 Not Modified with,
                // so it sends a full body for the WebView.
                continue;
            }
            String value = entry.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "it.value");
            builder.addHeader(key, value);
        }

        return builder.build();
    }

    // ------------------------------------------------------------------------
    // WebViewClient overrides
    // ------------------------------------------------------------------------

 @Override public final void onPageFinished(WebView webView, String str) {
  Intrinsics.checkNotNullParameter(webView, "view");
  Intrinsics.checkNotNullParameter(str, "url");
  super.onPageFinished(webView, str);
  // In script mode the script counts the latch down through processHTML. Otherwise each finished
  // page counts it down once.
  if (scriptInjected) {
   runScript();
  }
  else {
   releaseLatch$default(this, false, 1, null);
  }
 }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");

        Uri requestUrl = request.getUrl();
        String url;
        if (requestUrl == null || (url = requestUrl.toString()) == null) {
            url = "";
        }

        // Media URLs are captured here
        boolean captured = shouldCapture(url);

        // Captured and ignored URLs, and every URL in script mode, are left to the WebView. On
        // these paths super delegates to this class's String overload, which runs shouldCapture on
        // the URL once more before returning null.
        if (captured || isIgnoredUrl(url)) {
            return super.shouldInterceptRequest(view, request);
        }

        try {
            // All other requests are fetched with OkHttp so their Content-Type can be inspected.
            return buildResponse(request);
        } catch (Exception e) {
            // Fallback: if we cannot fetch response manually, let WebView handle it.
            return super.shouldInterceptRequest(view, request);
        }
    }

    @Override
 public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
  Intrinsics.checkNotNullParameter(webView, "webView");
  Intrinsics.checkNotNullParameter(str, "url");
  // True cancels the navigation: non-http schemes such as "intent:" and any URL containing ".apk"
  // are blocked, while http and https pages load in this WebView.
  return !StringsKt.startsWith(str, "http", false)||StringsKt.contains(str, ".apk", false);
 }

 @Override public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
  Intrinsics.checkNotNullParameter(webView, "webView");
  Intrinsics.checkNotNullParameter(sslErrorHandler, "handler");
  Intrinsics.checkNotNullParameter(sslError, "sslError");
  // Cancelling makes the request fail on any certificate error instead of proceeding.
  sslErrorHandler.cancel();
 }

 @Override public final WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
  Intrinsics.checkNotNullParameter(webView, "webView");
  Intrinsics.checkNotNullParameter(str, "url");
  // Only runs the capture checks; returning null always lets the WebView load the URL itself.
  shouldCapture(str);
  return null;
 }

    /**
     * Exposed to page scripts as window.HTMLOUT by fetch.
     */
    public static final class HtmlBridge {
     public final   WebSpider spider;

        public HtmlBridge(WebSpider spider) {
            Intrinsics.checkNotNullParameter(spider, "spd");
            this.spider = spider;
        }

        @JavascriptInterface
        public final void processHTML(String html) {
            // Called from page JavaScript on a WebView background thread, not the main thread. A
            // null argument is dropped without counting the latch down.
            if (html == null) return;
            spider.html = html;

            Function2<? super WebSpider, ? super String, Unit> cb = spider.onPageUrl;
            if (cb != null) {
                // onPageUrl therefore receives both captured URLs and HTML snapshots, with no
                // marker telling them apart.
                cb.invoke(spider, html);
            }
            // Counts down once, so two HTML callbacks release a fresh latch of 2.
            releaseLatch$default(spider, false, 1, null);
        }
    }

    public static final class Sentinel {

    }
}
