// Stand-in for AgentWeb (com.just.agentweb, not served by any registry): builds a WebView with a progress
// indicator into the parent the app names, wires the app's clients to it and loads the URL given to go().
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public final class AgentWeb {
    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    /** Gives the WebView AgentWeb made. */
    public static final class WebCreator {
        private final WebView webView;

        WebCreator(WebView webView) {
            this.webView = webView;
        }

        public WebView getWebView() {
            return webView;
        }
    }

    /** Forwards the host's lifecycle to the WebView. */
    public static final class WebLifeCycle {
        private final AgentWeb agentWeb;

        WebLifeCycle(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public void onPause() {
            agentWeb.webView.onPause();
            agentWeb.webView.pauseTimers();
        }

        public void onResume() {
            agentWeb.webView.onResume();
            agentWeb.webView.resumeTimers();
        }

        public void onDestroy() {
            WebView webView = agentWeb.webView;
            webView.stopLoading();
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
    }

    /** Loads URLs into the WebView. */
    public static final class UrlLoader {
        private final WebView webView;

        UrlLoader(WebView webView) {
            this.webView = webView;
        }

        public void loadUrl(String url) {
            webView.loadUrl(url);
        }
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    public static final class AgentBuilder {
        final Context context;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;

        AgentBuilder(Context context) {
            this.context = context;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return new IndicatorBuilder(this);
        }
    }

    public static final class IndicatorBuilder {
        private final AgentBuilder builder;

        IndicatorBuilder(AgentBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder useDefaultIndicator() {
            return useDefaultIndicator(-1, 2);
        }

        public CommonBuilder useDefaultIndicator(int color, int heightDp) {
            return new CommonBuilder(builder, new WebIndicator(builder.context, color, heightDp));
        }
    }

    public static final class CommonBuilder {
        final AgentBuilder builder;
        final BaseIndicatorView indicator;
        WebViewClient webViewClient;
        WebChromeClient webChromeClient;
        SecurityType securityType = SecurityType.DEFAULT_CHECK;
        AgentWebUIControllerImplBase uiController;
        int errorLayoutId;
        int errorClickId = -1;
        DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        boolean interceptUnknownUrl;

        CommonBuilder(AgentBuilder builder, BaseIndicatorView indicator) {
            this.builder = builder;
            this.indicator = indicator;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient client) {
            this.webChromeClient = client;
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType type) {
            this.securityType = type;
            return this;
        }

        /**
         * Unlike AgentWeb, which routes page dialogs and error prompts through this controller,
         * this stub only stores it and never calls it.
         */
        public CommonBuilder setAgentWebUIController(AgentWebUIControllerImplBase controller) {
            this.uiController = controller;
            return this;
        }

        public CommonBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            this.errorLayoutId = layoutRes;
            this.errorClickId = clickViewId;
            return this;
        }

        /**
         * This stub stores the choice, but no link handling here reads it, while AgentWeb uses it
         * to decide how links to other apps open.
         */
        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            this.openOtherPageWays = ways;
            return this;
        }

        public CommonBuilder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;
        private boolean ready;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            if (!ready) {
                agentWeb.attach();
                ready = true;
            }
            return this;
        }

        public AgentWeb go(String url) {
            ready();
            if (url != null && url.length() > 0) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }

    final WebView webView;
    final boolean interceptUnknownUrl;
    private final CommonBuilder builder;
    private final FrameLayout frame;
    private View errorView;

    private AgentWeb(CommonBuilder builder) {
        this.builder = builder;
        this.interceptUnknownUrl = builder.interceptUnknownUrl;
        Context context = builder.builder.context;
        this.webView = new WebView(context);
        this.frame = new FrameLayout(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void attach() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        if (builder.securityType == SecurityType.STRICT_CHECK) {
            settings.setAllowFileAccess(false);
        }
        WebViewClient client = builder.webViewClient != null ? builder.webViewClient : new WebViewClient();
        client.agentWeb = this;
        webView.setWebViewClient(client);
        WebChromeClient chrome = builder.webChromeClient != null ? builder.webChromeClient : new WebChromeClient();
        chrome.indicator = builder.indicator;
        webView.setWebChromeClient(chrome);
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.indicator != null) {
            frame.addView(builder.indicator, builder.indicator.offerLayoutParams());
        }
        ViewGroup parent = builder.builder.parent;
        if (parent != null) {
            ViewGroup.LayoutParams params = builder.builder.layoutParams;
            parent.addView(frame, params != null ? params
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Covers the page with the error layout set by setMainFrameErrorView; a tap on it (or its click view) reloads. */
    void showErrorView() {
        // With no layout set, this stub shows nothing on a main-frame error, where AgentWeb falls
        // back to its own default error page.
        if (builder.errorLayoutId == 0 || errorView != null) {
            return;
        }
        errorView = LayoutInflater.from(frame.getContext()).inflate(builder.errorLayoutId, frame, false);
        View clickView = builder.errorClickId != -1 ? errorView.findViewById(builder.errorClickId) : null;
        (clickView != null ? clickView : errorView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frame.removeView(errorView);
                errorView = null;
                webView.reload();
            }
        });
        frame.addView(errorView);
    }

    public WebCreator getWebCreator() {
        return new WebCreator(webView);
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle(this);
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader(webView);
    }

    /** Back goes back in the page history while there is one. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
