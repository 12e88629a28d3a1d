/*
 * Shows the URL from the launching intent in an AgentWeb-managed WebView and sets the title from
 * the "title" extra. Pause, resume, destroy and key presses go to AgentWeb first. ChromeClient
 * watches page titles: when the loaded page's URL starts with either of two movie subject-page
 * prefixes, it rewrites the mobile form to the desktop form. It then opens CommonFragmentActivity
 * with a DoubanMovie that holds only that URL. Connectivity lookups resolve against the
 * application context through both the wrapper from attachBaseContext and this activity's own
 * getSystemService.
 */
package com.obvador.framework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.obvador.framework.databinding.ActivityWebviewBinding;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.DoubanMovie;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WebCommonActivity extends BaseActivity {
    public static final Companion Companion = new Companion();

    public final ChromeClient chromeClient = new ChromeClient();
    public ActivityWebviewBinding binding;
    public AgentWeb agentWeb;
    /**
     * While true, ChromeClient does not open the details screen.
     */
    public boolean urlRedirected;
    public String url;

    @Override
    public final View createContentView() {
        ActivityWebviewBinding inflate = ActivityWebviewBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        LinearLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final Object getSystemService(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        Object systemService;
        if (Intrinsics.areEqual(str, "connectivity")) {
            systemService = this.getApplicationContext().getSystemService(str);
        } else {
            systemService = super.getSystemService(str);
        }
        return systemService;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // String.valueOf turns a missing extra into the text "null", so url is never null; a
        // missing title likewise becomes the title "null".
        this.url = String.valueOf(this.getIntent().getStringExtra("url"));
        this.setTitle(String.valueOf(this.getIntent().getStringExtra("title")));
        String url = this.url;
        AgentWeb.AgentBuilder builder = AgentWeb.with(this);
        // The WebView fills binding.container (-1 is MATCH_PARENT for width and height). It uses
        // the default progress indicator, DoubanRedirectClient for navigation and chromeClient for
        // titles, then loads url.
        AgentWeb web = builder.setAgentWebParent(binding.container, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator().setWebViewClient(new DoubanRedirectClient(this)).setWebChromeClient(chromeClient)
                .createAgentWeb().ready().go(url);
        Intrinsics.checkNotNullExpressionValue(web, "private fun initWebView(…w.OVER_SCROLL_NEVER\n    }");
        agentWeb = web;
        // 2 is View.OVER_SCROLL_NEVER, which turns off the overscroll effect.
        agentWeb.getWebCreator().getWebView().setOverScrollMode(2);
    }

    @Override
    public final void onDestroy() {
        AgentWeb agentWeb = this.agentWeb;
        // The web lifecycle is torn down before the activity's own destroy handling.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        AgentWeb agentWeb = this.agentWeb;
        // A key AgentWeb reports as handled never reaches the activity; any other key gets the
        // default handling.
        return agentWeb.handleKeyEvent(keyCode, event) ?
                true : super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        AgentWeb agentWeb = this.agentWeb;
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        AgentWeb agentWeb = this.agentWeb;
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Wrapping the base context routes the connectivity lookup to the application context for
        // everything that uses this activity's base context, not only direct calls on the
        // activity.
        super.attachBaseContext(new ContextWrapperWithConnectivity(context));
    }

    public static final class Companion {

        /**
         * url must be non-null; a null title arrives as null and is shown as "null".
         */
        public final void start(Context context, String url, String title) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intent intent = new Intent(context, WebCommonActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            context.startActivity(intent);
        }
    }

    public final class ChromeClient extends WebChromeClient {

        @Override
        public final void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A null view yields the text "null", which matches neither prefix.
            String currentUrl = String.valueOf(view != null ? view.getUrl() : null);
            // A mobile subject address passes and has its prefix swapped for the desktop one,
            // keeping the id path that follows; any other page is ignored.
            if (!WebCommonActivity.this.urlRedirected && currentUrl.length() > 0 &&
                    (StringsKt.startsWith(currentUrl, "https://movie.douban.com/subject/", false) ||
                            StringsKt.startsWith(currentUrl, "https://m.douban.com/movie/subject/", false))) {

                    currentUrl = StringsKt.replace(currentUrl, "https://m.douban.com/movie/subject/", "https://movie.douban.com/subject/", false);


                // Only the URL slot is filled; both lists start empty and every other string is
                // empty.
                DoubanMovie args = new DoubanMovie(new ArrayList(), new ArrayList(), "", "",
                        "", "", "", currentUrl, "", "", "");
                        // Runs on every matching title event for as long as urlRedirected stays
                        // false.
                        CommonFragmentActivity.LAUNCHER.launch(WebCommonActivity.this, args);

            }
        }
    }
}
