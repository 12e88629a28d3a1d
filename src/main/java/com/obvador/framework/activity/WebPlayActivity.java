/*
 * Activity that plays a page in a full-screen web view. createContentView inflates the layout.
 * onCreate reads the "url" extra, builds a WebPlayer rooted at the container view, wires up its
 * web view and loads the address.
 */
package com.obvador.framework.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obvador.framework.databinding.ActivityWebPlayerBinding;
import com.cydalio.WebPlayer;

import unnamed.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import android.webkit.WebViewClient;

public final class WebPlayActivity extends BaseActivity {
    @Override
    public final View createContentView() {
        ActivityWebPlayerBinding inflate = ActivityWebPlayerBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        LinearLayout linearLayout = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
        return linearLayout;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String stringExtra = getIntent().getStringExtra("url");
        View findViewById = findViewById(com.just.agentweb.R.id.container);
        ViewGroup viewGroup = (ViewGroup) findViewById;
        WebPlayer webPlayer = new WebPlayer();
        Intrinsics.checkNotNullExpressionValue(viewGroup, "root");
        webPlayer.root = viewGroup;
        // A missing "url" extra throws here, before any web view is created.
        Intrinsics.checkNotNull(stringExtra);
        webPlayer.webView = new WebPlayer.VideoWebView(webPlayer.getRoot().getContext());
        // WebPlayer itself serves as the chrome client, and a plain WebViewClient keeps link
        // navigation inside this web view.
        webPlayer.getWebView().setWebChromeClient(webPlayer);
        webPlayer.getWebView().setWebViewClient(new WebViewClient());
        // Existing children of the container are removed so that only the web view remains. It is
        // sized -1 by -1, which is MATCH_PARENT in both directions.
        webPlayer.getRoot().removeAllViews();
        webPlayer.getRoot().addView(webPlayer.getWebView(), new ViewGroup.LayoutParams(-1, -1));
        webPlayer.getWebView().loadUrl(stringExtra);
    }
}
