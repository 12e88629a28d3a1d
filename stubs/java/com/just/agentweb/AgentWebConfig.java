// Stand-in for AgentWeb (com.just.agentweb, not served by any registry): cookie access through the WebView cookie store.
package com.just.agentweb;

import android.webkit.CookieManager;

public class AgentWebConfig {
    private AgentWebConfig() {
    }

    public static String getCookiesByUrl(String url) {
        CookieManager manager = CookieManager.getInstance();
        return manager == null ? null : manager.getCookie(url);
    }
}
