// Stand-in for AgentWeb (com.just.agentweb, not served by any registry): the page client the app extends. On top of
// android.webkit.WebViewClient it swallows links with schemes a WebView can't open (interceptUnkownUrl()) and
// shows the main-frame error view set with setMainFrameErrorView().
package com.just.agentweb;

import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {
    AgentWeb agentWeb;

    public WebViewClient() {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Here an unknown scheme is either swallowed or left to the WebView, whereas AgentWeb can
        // open a matching app as OpenOtherPageWays says.
        return isUnknownScheme(request.getUrl()) && agentWeb != null && agentWeb.interceptUnknownUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return url != null && isUnknownScheme(Uri.parse(url)) && agentWeb != null && agentWeb.interceptUnknownUrl;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (agentWeb != null && request != null && request.isForMainFrame()) {
            agentWeb.showErrorView();
        }
    }

    private static boolean isUnknownScheme(Uri uri) {
        String scheme = uri == null ? null : uri.getScheme();
        if (scheme == null) {
            return false;
        }
        scheme = scheme.toLowerCase();
        return !(scheme.equals("http") || scheme.equals("https") || scheme.equals("about")
                || scheme.equals("javascript") || scheme.equals("file") || scheme.equals("data"));
    }
}
