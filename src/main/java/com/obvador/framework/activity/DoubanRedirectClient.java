/*
 * Intercepts web view navigation so that movie subject pages, in either their desktop or mobile
 * form, leave the web view and open in the app's fragment-hosting screen. A matched URL is
 * rewritten to the desktop prefix, packed into an otherwise bare DoubanMovie and passed to
 * CommonFragmentActivity's launcher. Every other URL falls through to the library's default
 * handling. A redirect also raises the host activity's urlRedirected flag.
 */
package com.obvador.framework.activity;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.just.agentweb.WebViewClient;

import java.util.ArrayList;
import java.util.Objects;

import timber.log.Timber;

import unnamed.DoubanMovie;
import kotlin.text.StringsKt;

public final class DoubanRedirectClient extends WebViewClient {
    /**
     * Host activity: it is the launch context and holds the urlRedirected flag.
     */
    public final WebCommonActivity activity;

    public DoubanRedirectClient(WebCommonActivity webCommonActivity) {
        this.activity = webCommonActivity;
    }

    @Override // com.just.agentweb.WebViewClient, android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Timber.Forest forest = Timber.Forest;
        Objects.toString(webResourceRequest != null ? webResourceRequest.getUrl() : null);
        Objects.requireNonNull(forest);
        // A null request becomes the four-character text "null", so length is positive even then;
        // the prefix checks are what reject it.
        int length = String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null).length();
        // Douban subject pages are opened in the app's own page instead of the web view
        if ((length > 0) && (StringsKt.startsWith(String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null), "https://movie.douban.com/subject/", false) || StringsKt.startsWith(String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null), "https://m.douban.com/movie/subject/", false))) {
            // Records on the activity that this navigation was taken over, before the new screen
            // starts.
            this.activity.urlRedirected = true;
            // Example: a mobile subject URL ending in /1234/ becomes the desktop subject URL with
            // the same tail; a desktop URL passes through unchanged.
            String replace = StringsKt.replace(String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null), "https://m.douban.com/movie/subject/", "https://movie.douban.com/subject/", false);
            // The rewritten URL goes in as the eighth constructor argument; both lists are new and
            // empty.
            CommonFragmentActivity.LAUNCHER.start(this.activity, new DoubanMovie(new ArrayList(), new ArrayList(), "", "", "", "", "", replace, "", "", ""));
            // Returning true stops the web view from loading the page itself.
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }
}
