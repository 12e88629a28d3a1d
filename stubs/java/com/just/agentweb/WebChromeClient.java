// Stand-in for AgentWeb (com.just.agentweb, not served by any registry): the chrome client the app extends; its
// onProgressChanged drives the progress indicator AgentWeb puts above the WebView.
package com.just.agentweb;

import android.webkit.WebView;

public class WebChromeClient extends android.webkit.WebChromeClient {
    BaseIndicatorView indicator;

    public WebChromeClient() {
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (indicator != null) {
            indicator.setProgress(newProgress);
            if (newProgress >= 100) {
                indicator.hide();
            } else {
                indicator.show();
            }
        }
    }
}
