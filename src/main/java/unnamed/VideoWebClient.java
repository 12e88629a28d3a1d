/*
 * WebView client that inspects resource requests to find video streams and to filter traffic. A
 * request whose URL looks like a stream, or whose fetched response has a video or mpegurl
 * Content-Type, can be reported to the VideoFoundListener with its headers and cookies. Hosts
 * matching the block list get an empty response; GET requests whose host and path start with a
 * block keyword are re-fetched with OkHttp without cache. Most other non-static requests are
 * proxied through fetchResponse, and path prefixes that returned non-video content are remembered
 * in mediaPrefixes so that later requests under them go straight to the WebView. While AppState
 * reports a pending check, request interception and page-change reporting are skipped.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.just.agentweb.AgentWebConfig;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class VideoWebClient extends StreamInterceptClient {

    // Path prefixes of URLs whose responses were not video; requests under them are left to the WebView
    public static final HashMap<String, Boolean> mediaPrefixes = new HashMap<>();
    /**
     * Block list from a lazily created shared holder; its patterns are Regex objects matched
     * against request hosts in shouldInterceptRequest.
     */
    public final HostBlockList config = (HostBlockList) HostBlockList.shared.getValue();
    /**
     * Built once in the constructor and returned for every blocked host.
     */
    public final WebResourceResponse emptyResponse;
    /**
     * Prefixes compared against the lowercased host and path of GET requests; a match triggers a
     * no-cache re-fetch.
     */
    public List<String> blockKeywords;
    public VideoFoundListener listener;
    public PageChangeListener pageListener;
    /**
     * Page URL last passed to onPageChanged, so the listener is called only when the page URL
     * actually changes.
     */
    public String lastUrl = "";

    public VideoWebClient(VideoFoundListener listener, PageChangeListener pageListener) {
        this.listener = listener;
        this.pageListener = pageListener;

        byte[] empty = "".getBytes(Charsets.UTF_8);
        InputStream input = new ByteArrayInputStream(empty);
        emptyResponse = new WebResourceResponse("text/plain", "utf-8", input);

        try {
            AppState appState = AppState.instance;
            blockKeywords = CollectionsKt.listOf(new String[]{""});
        } catch (Exception e) {
            // Any exception during setup fails construction as an IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reports a matched request: takes the URL and request headers, adds the cookies AgentWeb
     * holds for that URL, and launches a coroutine that hands them to the listener with the page's
     * URL and title. When the view has no lifecycle owner, nothing is reported.
     */
    public final void addMatch(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        Map<String, String> headers = request.getRequestHeaders();
        String cookieStr = AgentWebConfig.getCookiesByUrl(url);
        // A cookie header is added only when the store returns a non-empty string; the request's
        // own header map is modified in place.
        if (cookieStr != null && cookieStr.length() != 0) {
            headers.put("cookie", cookieStr);
        }
        Timber.Forest forest = Timber.Forest;
        Objects.toString(headers);
        Objects.requireNonNull(forest);
        LifecycleOwner scope = ViewTreeLifecycleOwner.get(view);
        if (scope != null) {
            // Reports the matched request to the listener on the view's coroutine scope
            final class AddMatchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
                @Override
                public final Object invokeSuspend(Object result) {
                    ResultKt.throwOnFailure(result);
                    // The listener is read when the coroutine runs, not when it is launched, so a
                    // listener cleared in between is not called.
                    VideoFoundListener listener = VideoWebClient.this.listener;
                    if (listener != null) {
                        // The page URL and title are also read at run time and may belong to a
                        // later page than the request.
                        listener.onVideoFound(url, headers, view.getUrl(), view.getTitle());
                    }
                    return Unit.INSTANCE;
                }

                public AddMatchCoroutine(Continuation<? super AddMatchCoroutine> continuation) {
                    super(2, (Continuation) continuation);
                }

                @Override
                public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                    return (Continuation<Unit>)(Continuation)new AddMatchCoroutine((Continuation)continuation);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    // Each invocation builds a fresh coroutine instance and runs its body at once
                    // with Unit as the resumed value.
                    AddMatchCoroutine a1 = (AddMatchCoroutine)(Object)create((CoroutineScope)obj, (Continuation)obj2);
                    Unit a2 = Unit.INSTANCE;
                    a1.invokeSuspend(a2);
                    return a2;
                }
            }
            // The body runs on a scope derived from the view's lifecycle owner.
            CoroutineHelper.launch(CoroutineHelper.scopeOf(scope), null, new AddMatchCoroutine(null), 3);
        }
    }

    /**
     * Wraps an OkHttp response in a WebResourceResponse with default status, taking the mime type
     * and encoding from Content-Type. For "text/html; charset=UTF-8", splitting on ";\s*" gives
     * ["text/html", "charset=UTF-8"]; the mime type is "text/html", and splitting the second
     * segment on "=" gives ["charset", "UTF-8"], so the encoding is "UTF-8". Only the second
     * segment is read, whatever parameter it holds.
     */
    public final WebResourceResponse toWebResourceResponse(Response response) {
        WebResourceResponse webResourceResponse;
        String contentType = response.header("Content-Type");
        if (contentType != null) {
            // The branch requires "charset=" after position 0, so a header that starts with it
            // takes the plain branch below.
            if (StringsKt.indexOf(contentType, "charset=", 0, false) > 0) {
                List segments = new Regex(";\\s*").split(contentType, 0);
                Collection cType = null;
                l1: {
                    l2: {
                        if (!segments.isEmpty()) {
                            // Walks backward past trailing empty strings and keeps the list up to
                            // the last non-empty element; a list that is all empty becomes an
                            // empty list.
                            ListIterator litr = segments.listIterator(segments.size());
                            do {
                                if (!litr.hasPrevious()) {
                                    break l2;
                                }
                            } while ((((String)litr.previous()).length() == 0 ? 1 : 0) != 0);
                            cType = CollectionsKt.take((Iterable)(Object)segments, litr.nextIndex() + 1);
                            break l1;
                        }
                    }
                    cType = CollectionsKt.emptyList();
                }
                String[] s = (String[])cType.toArray(new String[0]);
                String type = s[0];
                List segParts = new Regex("=").split(s[1], 0);

                Collection s0 = null;
                l3: {
                    l4: {
                        if (!segParts.isEmpty()) {
                            // Same trailing-empty trim for the key=value pieces of the second
                            // segment.
                            ListIterator litr = segParts.listIterator(segParts.size());
                            do {
                                if (!litr.hasPrevious()) {
                                    break l4;
                                }
                            } while ((((String)litr.previous()).length() == 0 ? 1 : 0) != 0);
                            s0 = CollectionsKt.take((Iterable)(Object)segParts, litr.nextIndex() + 1);
                            break l3;
                        }
                    }
                    s0 = CollectionsKt.emptyList();
                }
                String parts[] = (String[])s0.toArray(new String[0]);

                webResourceResponse = new WebResourceResponse(type, parts[1], response.body().byteStream());
            } else {
                // With no charset parameter, the whole header, parameters included, becomes the
                // mime type and the encoding is left null.
                webResourceResponse = new WebResourceResponse(contentType, null, response.body().byteStream());
            }
        } else {
            // A missing Content-Type falls back to a generic binary type.
            webResourceResponse = new WebResourceResponse("application/octet-stream", null, response.body().byteStream());
        }
        return webResourceResponse;
    }

    /**
     * Replays the request through the shared OkHttp client, then sorts the response by its
     * Content-Type: video or mpegurl responses may be reported through addMatch, and all others
     * record their path prefix in mediaPrefixes. The response is then returned to the WebView with
     * its status, reason, headers and body. An IOException propagates to shouldInterceptRequest,
     * which falls back to the default handling.
     */
    public final WebResourceResponse fetchResponse(WebView view, WebResourceRequest request) throws IOException {
        Request.Builder builder = new Request.Builder();
        String url = request.getUrl().toString();
        builder.url(url);
        Map<String, String> requestHeaders = request.getRequestHeaders();

        for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
            String key = entry.getKey();
            // Conditional headers are dropped so the server answers with a full body instead of
            // 304 Not Modified, which would leave nothing to classify or pass on.
            if (key.equals("If-None-Match") || key.equals("If-Modified-Since")) {
                continue;
            }
            String value = entry.getValue();
            builder.addHeader(key, value);
        }
        Request r = builder.build();

        Call call = ((OkHttpClient) clientLazy.getValue()).newCall(r);
        // A blocking call, made on whichever thread invokes shouldInterceptRequest.
        Response response = call.execute();

        WebResourceResponse resourceResponse = null;

        String contentType = response.header("Content-Type");
        if (contentType == null) {
            contentType = "";
        }

        String reqUrl = request.getUrl().toString();

        boolean addMatch = false;
        boolean addPrefix = false;

        boolean isEmpty;
        // Content types starting with "video" or containing "mpegurl" (HLS playlists) go to the
        // match check; anything else marks the URL's prefix as non-video.
        if (StringsKt.startsWith(contentType, "video", false) || StringsKt.contains(contentType, "mpegurl", false)) {
            if (StringsKt.endsWith(contentType, "", false) || StringsKt.endsWith(reqUrl, "", false)) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }
            if (isEmpty) {
                addMatch = true;
            }
        } else {
            addPrefix = true;
        }

        if (addMatch) {
            addMatch(view, request);
        } else if (addPrefix) {
            int idx = StringsKt.lastIndexOf(reqUrl, '/', StringsKt.getLastIndex(reqUrl), false);
            if (10 <= idx) {
                String prefix = reqUrl.substring(0, idx + 1);

                // The map is static, so prefixes learned by one client apply to every instance;
                // nothing here removes them.
                mediaPrefixes.put(prefix, Boolean.TRUE);
            }
        }

        ResponseBody responseBody = response.body();
        if (responseBody != null) {

            MediaType mediaType = responseBody.contentType();

            // The mime type is rebuilt from the parsed type and subtype, so parameters such as
            // charset are not part of it.
            String mimeType = mediaType != null ? (mediaType.type() + "/" + mediaType.subtype()) : null;
            String encoding = null;
            if (mediaType != null) {
                // charset(null) yields null when Content-Type has no charset parameter, which
                // leaves the encoding null.
                Charset charset = mediaType.charset(null);
                if (charset != null) {
                    encoding = charset.name();
                }
            }

            ResponseBody body = response.body();
            InputStream data = body != null ? body.byteStream() : null;

            String msg = response.message();
            // WebResourceResponse rejects an empty reason phrase, so a placeholder is used.
            if (msg == null || msg.length() == 0) {
                msg = "Unknown error";
            }

            HashMap<String, String> headers = new HashMap<>();
            // Header pairs go into a map, so a repeated header name keeps only its last value.
            Iterator<Pair<String, String>> iterator = response.headers().iterator();
            while (iterator.hasNext()) {
                Pair<String, String> next = iterator.next();
                headers.put(next.getFirst(), next.getSecond());
            }

            WebResourceResponse webResourceResponse = new WebResourceResponse(mimeType,encoding,response.code(), msg,headers, data);
            return webResourceResponse;
        }
        // Reached only without a body; a null return makes the WebView load the resource itself.
        return resourceResponse;
    }

    @Override
    public final void onLoadResource(WebView view, String s) {
        super.onLoadResource(view, s);

        AppState appState = AppState.instance;
        boolean gpCheckPending = appState.isGpCheckPending();
        if (gpCheckPending) {
            return;
        }

        // String.valueOf turns a null page URL into "null", so the comparison cannot throw;
        // lastUrl is updated before the listener is called.
        if (view != null && !Intrinsics.areEqual(String.valueOf(view.getUrl()), lastUrl)) {
            Timber.Forest forest = Timber.Forest;
            view.getUrl();
            Objects.requireNonNull(forest);

            lastUrl = String.valueOf(view.getUrl());
            PageChangeListener listener = pageListener;
            if (listener != null) {

                listener.onPageChanged(lastUrl, view.getTitle());
            }
        }

    }

    @Override
    public final void onPageFinished(WebView view, String str) {
        super.onPageFinished(view, str);
        Objects.requireNonNull(Timber.Forest);
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        Objects.requireNonNull(Timber.Forest);
    }

    @Override
    @SuppressLint("NewApi")
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        boolean blocked;
        String requestUrl;
        AppState appState = AppState.instance;
        boolean gpCheckPending = appState.isGpCheckPending();
        if (gpCheckPending) {
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }
        String scheme = webResourceRequest.getUrl().getScheme();
        // Trims characters at or below space from both ends of the scheme, from the front first
        // and then from the back, so " HTTPS " becomes "HTTPS".
        int length = scheme.length() - 1;
        int i = 0;
        boolean foundSchemeStart = false;
        while (i <= length) {
            int whitespace = Intrinsics.compare(scheme.charAt(!foundSchemeStart ? i : length), 32) <= 0 ? 1 : 0;
            if (!foundSchemeStart) {
                if (whitespace == 0) {
                    foundSchemeStart = true;
                } else {
                    i++;
                }
            } else if (whitespace == 0) {
                break;
            } else {
                length--;
            }
        }
        String trimmedScheme = scheme.subSequence(i, length + 1).toString();
        String requestMethod = webResourceRequest.getMethod();
        Map<String, String> requestHeaders = webResourceRequest.getRequestHeaders();
        Uri rawUri = webResourceRequest.getUrl();
        String rawUrl = rawUri != null && (requestUrl = rawUri.toString()) != null ? requestUrl : "";
        boolean isStreamUrl = false;
        // Stream detection runs only when a listener is set. A match is reported, but the request
        // still goes through the checks below.
        if (listener != null) {
            isStreamUrl = isStreamUrl(rawUrl);
            if (isStreamUrl) {
                addMatch(webView, webResourceRequest);
            }
        }

        // An empty URL skips the block check.
        if (rawUrl.length() > 0) {
            HostBlockList config = this.config;
            Objects.requireNonNull(config);

            String host = Uri.parse(rawUrl).getHost();
            if (host != null) {
                try {
                    blocked = false;
                    ArrayList patterns = config.patterns;
                    // An empty pattern list leaves the host unblocked; the first matching pattern
                    // ends the loop.
                    if (!(patterns instanceof Collection) || !patterns.isEmpty()) {
                        for (Object pattern : patterns) {
                            if (!((Regex) pattern).containsMatchIn(host)) {
                                continue;
                            }

                            blocked = true;
                            break;
                        }
                    }
                    if (blocked) {
                        Objects.requireNonNull(Timber.Forest);
                    }
                } catch (Exception e) {
                    // An error while matching counts as not blocked, so the request proceeds.
                    blocked = false;
                }
            } else {
                blocked = false;
            }

            if (blocked) {

                return this.emptyResponse;
            }
        }

        // The keyword re-fetch applies only to http or https GET requests, compared without regard
        // to case.
        if (StringsKt.equals(trimmedScheme, "http", true) || StringsKt.equals(trimmedScheme, "https", true)) {
            if (StringsKt.equals(requestMethod, "get", true)) {
                List<String> keywords = this.blockKeywords;

                Locale default_locale = Locale.getDefault();
                String lowercaseUrl = rawUrl.toLowerCase(default_locale);
                int startIdx = 0;
                boolean foundStart = false;
                int endIdx = lowercaseUrl.length() - 1;
                while (startIdx <= endIdx) {
                    boolean isEndWhitespace = Intrinsics.compare(lowercaseUrl.charAt(!foundStart ? startIdx : endIdx), 32) <= 0;
                    if (!foundStart) {
                        if (!isEndWhitespace) {
                            foundStart = true;
                        } else {
                            startIdx++;
                        }
                    } else if (!isEndWhitespace) {
                        break;
                    } else {
                        endIdx--;
                    }
                }

                String urlString = lowercaseUrl.subSequence(startIdx, endIdx + 1).toString();
                String hostPath = "";

                try {
                    String urlPart = urlString;
                    int queryIdx = StringsKt.indexOf(urlString, '?', 0, false);
                    if (queryIdx != -1) {
                        urlPart = urlString.substring(0, queryIdx);
                    }
                    int doubleSlashIdx = StringsKt.indexOf(urlPart, "//", 0, false);
                    if (doubleSlashIdx != -1) {
                        urlPart = urlPart.substring(2 + doubleSlashIdx);
                    }
                    hostPath = StringsKt.trim(urlPart).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                boolean matched = false;
                // A blank host and path, which includes a failed extraction, matches no keyword.
                if (!StringsKt.isBlank(hostPath)) {
                    Iterator<String> found = keywords.iterator();
                    while (found.hasNext()) {
                        if (StringsKt.startsWith(hostPath, found.next(), false)) {
                            Objects.requireNonNull(Timber.Forest);
                            matched = true;
                            break;
                        }
                    }
                }

                if (matched) {
                    Objects.requireNonNull(Timber.Forest);
                    // Favicon requests get a bodyless image/png response instead of a network
                    // call.
                    if (StringsKt.endsWith(rawUrl, "/favicon.ico", false)) {
                        return new WebResourceResponse("image/png", null, null);
                    }
                    try {
                        // Keeps the IOException handler valid where the call declares no checked exception
                        if (false) {
                            throw (IOException) null;
                        }
                        Request.Builder reqBuilder = new Request.Builder();
                        reqBuilder.url(rawUrl);
                        reqBuilder.headers(Headers.of(requestHeaders));
                        // no-cache makes OkHttp revalidate with the server instead of answering
                        // from its cache.
                        reqBuilder.cacheControl(new CacheControl.Builder().noCache().build());
                        Request httpRequest = reqBuilder.build();

                        System.currentTimeMillis();
                        OkHttpClient httpConfig = (OkHttpClient) clientLazy.getValue();

                        Response httpResponse = ((Call) httpConfig.newCall(httpRequest)).execute();
                        System.currentTimeMillis();
                        Objects.toString(httpResponse);
                        // Only the mime type, encoding and body carry over; status and headers are
                        // left to WebResourceResponse's defaults.
                        WebResourceResponse webResourceResponse = toWebResourceResponse(httpResponse);
                        return webResourceResponse;
                    } catch (IOException e) {
                        Objects.requireNonNull(Timber.Forest);
                        try {
                            // On network failure, serves the bundled error page with
                            // "__ERROR_MESSAGE__" replaced by the HTML-escaped exception message,
                            // as status 500 with reason "FAIL".
                            InputStream stream = webView.getContext().getAssets().open("request_failed.html");
                            int eofMarker = -1;
                            int charsetMode = 0;

                            Charset charsetVal = Charset.forName("UTF-8");
                            StringWriter output = new StringWriter();
                            Charset charsetToUse = charsetVal == null ? Charset.defaultCharset() : charsetVal;
                            Reader reader = new InputStreamReader(stream, charsetToUse);
                            char[] cbuf = new char[4096];
                            int count;
                            // Reads the asset in 4096-char chunks until read returns -1.
                            while (true) {
                                count = reader.read(cbuf);
                                if (-1 == count) {
                                    break;
                                }
                                output.write(cbuf, 0, count);
                            }
                            String content = output.toString();
                            // Falls back to toString when the exception has no message.
                            String errorMessage = e.getMessage() != null ? e.getMessage() : e.toString();
                            String html = StringsKt.replace(content, "__ERROR_MESSAGE__", TextUtils.htmlEncode(errorMessage), false);
                            Charset charset = Charset.forName("UTF-8");
                            byte[] bytes = html.getBytes(charset);
                            ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
                            WebResourceResponse webResourceResponse2 = new WebResourceResponse("text/html", "UTF-8",500, "FAIL", null,inputStream);
                            return webResourceResponse2;
                        } catch (IOException ioe) {
                            Timber.Forest forest = Timber.Forest;
                            ioe.toString();
                            Objects.requireNonNull(forest);
                            // When the error page cannot be loaded either, null lets the WebView
                            // handle the request.
                            return null;
                        }
                    }
                }
            }
        }
        // Stream URLs are left to the WebView rather than proxied.
        if (isStreamUrl) {
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }
        // Substring checks anywhere in the URL, so "/a.json?x=1" or "/style.css/extra" also count
        // as static and are not proxied.
        if (StringsKt.contains(rawUrl, ".jpg", false) || StringsKt.contains(rawUrl, ".jpeg", false) || StringsKt.contains(rawUrl, ".ico", false) || StringsKt.contains(rawUrl, ".gif", false) || StringsKt.contains(rawUrl, ".css", false) || StringsKt.contains(rawUrl, ".png", false) || StringsKt.contains(rawUrl, "", false) || StringsKt.contains(rawUrl, "", false) || StringsKt.contains(rawUrl, ".image", false) || StringsKt.contains(rawUrl, "", false) || StringsKt.contains(rawUrl, ".json", false) || StringsKt.contains(rawUrl, ".svg", false) || StringsKt.contains(rawUrl, "", false) || StringsKt.contains(rawUrl, "", false) || StringsKt.contains(rawUrl, "", false) || StringsKt.contains(rawUrl, ".xml", false) || StringsKt.contains(rawUrl, "", false)) {
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }
        int slashIndex = StringsKt.lastIndexOf(rawUrl, '/', StringsKt.getLastIndex(rawUrl), false);
        // Uses the same prefix rule as fetchResponse; a prefix already seen returning non-video
        // content is not proxied again.
        boolean cachedPrefix = 10 <= slashIndex && mediaPrefixes.containsKey(rawUrl.substring(0, slashIndex + 1));
        if (cachedPrefix) {
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }
        try {
            // Any failure in the proxy, not only IOException, falls back to the default handling.
            return fetchResponse(webView, webResourceRequest);
        } catch (Exception e) {

            return super.shouldInterceptRequest(webView, webResourceRequest);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Timber.Forest forest = Timber.Forest;
        Objects.toString(webResourceRequest.getUrl());
        Objects.requireNonNull(forest);
        // Returning false lets the WebView load every navigation itself.
        return false;
    }
}
