/*
 * Hosts video playback in a WebView: WebPlayer is the chrome client and MediaPlayer listener, and
 * its nested VideoWebView registers a JavaScript bridge before each page load so page script can
 * report a finished video. The view learns its player only when setWebChromeClient is given a
 * WebPlayer. The bridge then posts onCompletion to the main thread, which leaves the custom view
 * through onHideCustomView. root and webView are public fields whose getters throw until they are
 * assigned.
 */
package com.cydalio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class WebPlayer extends WebChromeClient implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    @Override
    public final void onPrepared(MediaPlayer player) {
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        // Completion, whether it comes from MediaPlayer or from the page through the bridge with a
        // null player, ends playback by leaving the custom view; the player argument is never
        // read.
        onHideCustomView();
    }

    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        // Returning false marks the error as unhandled, which under the MediaPlayer contract leads
        // to onCompletion being called, so an error also closes the custom view.
        return false;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public final View getVideoLoadingProgressView() {
        return super.getVideoLoadingProgressView();
    }

    public static final class VideoWebView extends WebView {
        /**
         * Assigned only by setWebChromeClient when it is given a WebPlayer; the JavaScript bridge
         * calls onCompletion on this field.
         */
        public WebPlayer player;
        /**
         * Guards addJsBridge so the interface is added once per view, however many loads follow.
         */
        public boolean bridgeAdded = false;

        public VideoWebView(Context context) {
            super(context);
            Intrinsics.checkNotNull(context);
        }

        public VideoWebView(Context context, AttributeSet attrs) {
            super(context, attrs);
            Intrinsics.checkNotNull(context);
        }

        public VideoWebView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            Intrinsics.checkNotNull(context);
        }

        @SuppressLint({"JavascriptInterface"})
        public final void addJsBridge() {
            if (!this.bridgeAdded) {
                // Exposes notifyVideoEnd to page script under the name _VideoWebView, and it is
                // registered before the load call runs.
                this.addJavascriptInterface(new VideoEndJsBridge(this), "_VideoWebView");
                this.bridgeAdded = true;
            }

        }

        @Override
        public final void loadData(String data, String mimeType, String encoding) {
            Intrinsics.checkNotNullParameter(data, "data");
            // Every load entry point adds the bridge first; after the first load these calls do
            // nothing.
            this.addJsBridge();
            super.loadData(data, mimeType, encoding);
        }

        @Override
        public final void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding,
                String historyUrl) {
            Intrinsics.checkNotNullParameter(data, "data");
            this.addJsBridge();
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }

        @Override
        public final void loadUrl(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            this.addJsBridge();
            super.loadUrl(url);
        }

        @Override
        public final void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(additionalHttpHeaders, "additionalHttpHeaders");
            this.addJsBridge();
            super.loadUrl(url, additionalHttpHeaders);
        }

        @Override
        @SuppressLint({"SetJavaScriptEnabled"})
        public void setWebChromeClient(WebChromeClient client) {
            // JavaScript is switched on here because the bridge can only be reached from script,
            // and it is switched on for any chrome client, not only a WebPlayer.
            this.getSettings().setJavaScriptEnabled(true);
            if (client instanceof WebPlayer) {
                this.player = (WebPlayer) client;
            }

            super.setWebChromeClient(client);
        }
    }

    public final ViewGroup getRoot() {
        ViewGroup root = this.root;
        if (root == null) {
            // Throws when root was never assigned; the throw null below only satisfies the
            // compiler, since this call always throws.
            Intrinsics.throwUninitializedPropertyAccessException("root");
            throw null;
        }

        return root;
    }

    public final WebView getWebView() {
        WebView webView = this.webView;
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }

        return webView;
    }

    public ViewGroup root;
    public WebView webView;
}
