/*
 * Gives WebView a minimal page loader. loadUrl numbers each load and fetches the HTML on a
 * background thread, first through the client's shouldInterceptRequest and otherwise directly. It
 * finds the title and the src references and posts the client callbacks to the main looper in
 * order: started, page resource, each src resource, finished. A posted callback runs only while
 * its load number is still the latest and the application has not changed, so stopLoading, destroy
 * and a newer loadUrl cancel pending callbacks just by bumping the counter.
 */
package com.obvador.framework.host;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * A plain stand-in for the page engine behind android.webkit.WebView, which the host lacks (Robolectric's WebView
 * records loadUrl and loads nothing). loadUrl fetches the page over HTTP and plays what a WebView does for the
 * WebViewClient the app set on it: onPageStarted, shouldInterceptRequest (off the main thread) and onLoadResource for
 * the page and for each resource its HTML references (src attributes, resolved against the page URL), then
 * onPageFinished; the page's title is its <title>. No script engine and no rendering: what a page's scripts would
 * do stays undone. robolectric.properties registers it for the start command and every test.
 */
@Implements(WebView.class)
public class PageEngine extends ShadowWebView {
    /**
     * Daemon threads, so unfinished fetches never keep the JVM alive after the run ends.
     */
    private static final ExecutorService NETWORK = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "page-engine");
        t.setDaemon(true);
        return t;
    });
    private static final Pattern TITLE = Pattern.compile("<title>([^<]*)</title>", Pattern.CASE_INSENSITIVE);
    /**
     * SRC needs whitespace before src and a quoted value: ` src="a.js"` matches, while an unquoted
     * value or data-src does not. TITLE takes text up to the first '<'.
     */
    private static final Pattern SRC = Pattern.compile("\\ssrc\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);

    @RealObject
    private WebView web;
    private volatile String title;
    /**
     * volatile because it is bumped on the main thread but read by the fetch thread in its loop
     * condition.
     */
    private volatile int loads;

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        // super records the URL as Robolectric's WebView does, so getters of the last loaded URL
        // keep working.
        super.loadUrl(url, headers);
        title = null;
        int load = ++loads;
        WebViewClient client = getWebViewClient();
        // Without a client, or for a non-http scheme such as about:blank or data:, the load is
        // only recorded; https passes because it starts with "http".
        if (client == null || !url.startsWith("http")) {
            return;
        }
        Application app = RuntimeEnvironment.getApplication();
        Handler main = new Handler(Looper.getMainLooper());
        // callbacks of a load that a later load, a stop or another test's app has replaced are dropped
        java.util.function.Function<Runnable, Runnable> current = r -> () -> {
            // Both checks run when the callback executes on the main thread, not when it is
            // posted.
            if (load == loads && app == RuntimeEnvironment.getApplication()) r.run();
        };
        main.post(current.apply(() -> client.onPageStarted(web, url, null)));
        NETWORK.execute(() -> {
            String html = text(request(client, url, headers, true), url);
            Matcher t = TITLE.matcher(html);
            // title is written before the post that reads it, so the title callback sees this
            // load's value.
            title = t.find() ? t.group(1).trim() : null;
            main.post(current.apply(() -> {
                WebChromeClient chrome = getWebChromeClient();
                if (chrome != null && title != null) chrome.onReceivedTitle(web, title);
                client.onLoadResource(web, url);
            }));
            Matcher src = SRC.matcher(html);
            // Stops fetching further resources once a newer load or a stop has bumped the counter.
            while (src.find() && load == loads) {
                String resource = resolve(url, src.group(1));
                WebResourceResponse answer = request(client, resource, headers, false);
                close(answer);
                main.post(current.apply(() -> client.onLoadResource(web, resource)));
            }
            // Always posted, even when the fetch failed and html is "": the client then sees
            // started, the page's onLoadResource and finished, with no title.
            main.post(current.apply(() -> client.onPageFinished(web, url)));
        });
    }

    @Implementation
    @Override
    protected String getTitle() {
        return title;
    }

    @Implementation
    protected void stopLoading() {
        loads++;
    }

    @Implementation
    @Override
    protected void destroy() {
        loads++;
        super.destroy();
    }

    /** The client's answer to a GET of url, asked as the engine asks it. */
    private WebResourceResponse request(WebViewClient client, String url, Map<String, String> headers, boolean page) {
        // A copy, so null headers become an empty map and the caller's map is never exposed to the
        // client.
        Map<String, String> sent = headers == null ? new HashMap<>() : new HashMap<>(headers);
        return client.shouldInterceptRequest(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return page; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return sent; }
        });
    }

    /** The page's text: the client's answer when it gave one, else the engine's own fetch ("" when none comes). */
    private static String text(WebResourceResponse answer, String url) {
        // If the client gave no answer or no data, the engine opens the URL itself; any failure,
        // including an HTTP error status, yields "".
        try (InputStream in = answer != null && answer.getData() != null ? answer.getData() : new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    private static void close(WebResourceResponse answer) {
        try {
            if (answer != null && answer.getData() != null) answer.getData().close();
        } catch (Exception ignored) {
            // a resource's bytes are not read: no rendering
        }
    }

    private static String resolve(String base, String src) {
        try {
            return new URL(new URL(base), src).toString();
        } catch (Exception e) {
            return src;
        }
    }
}
