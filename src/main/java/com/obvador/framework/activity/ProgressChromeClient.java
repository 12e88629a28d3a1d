/*
 * Chrome client that, on each progress change with a non-null view, reads the view's current URL
 * and requires Timber's forest to be non-null; nothing else changes.
 */
package com.obvador.framework.activity;

import android.webkit.WebView;

import com.just.agentweb.WebChromeClient;

import java.util.Objects;

import timber.log.Timber;

public final class ProgressChromeClient extends WebChromeClient {
    @Override
    public final void onProgressChanged(WebView webView, int i) {
        if (webView != null) {
            Timber.Forest forest = Timber.Forest;
            webView.getUrl();
            Objects.requireNonNull(forest);
        }
    }
}
