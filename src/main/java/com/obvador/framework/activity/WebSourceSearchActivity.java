/*
 * Activity that hosts an AgentWeb page for a fixed code-search query and, on finished page loads,
 * offers to fetch a site list. createContentView stores the binding that onCreate then uses as the
 * AgentWeb parent. onCreate must run before the pause, resume, destroy and key handlers, because
 * all of them require agentWeb. The page client toggles a pageLoaded flag, so the confirm dialog
 * appears on alternate page finishes. Connectivity service lookups go to the application context
 * both through the wrapped base context and through this activity's own override.
 */
package com.obvador.framework.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.obvador.framework.R;
import com.obvador.framework.databinding.ActivityWebviewBinding;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;

import java.util.Objects;

import timber.log.Timber;

import unnamed.AppState;
import unnamed.BaseActivity;
import unnamed.CancelClickListener;
import unnamed.ConfirmClickListener;
import unnamed.KeyValueStore;
import kotlin.jvm.internal.Intrinsics;

public final class WebSourceSearchActivity extends BaseActivity {
    public static final Companion Companion = new Companion();
    /**
     * Set only in onCreate; every lifecycle and key forwarder throws if it is still null.
     */
    public AgentWeb agentWeb;
    public ActivityWebviewBinding binding;

    /**
     * Toggled by each finished page load; false means the next finish shows the dialog.
     */
    public boolean pageLoaded;
    public String sourceUrl = "";
    public final WebViewClient pageClient = new WebViewClient() {
        @Override
        public final void onPageFinished(WebView view, String url) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            super.onPageFinished(view, url);
            Objects.requireNonNull(Timber.Forest);
            WebSourceSearchActivity activity = WebSourceSearchActivity.this;
            // The dialog is shown on every second finished page load
            if (!activity.pageLoaded) {
                AppState appState = AppState.instance;
                // Reads the stored address under "evurl", falling back to the built-in default,
                // and stores it in sourceUrl before the dialog is shown.
                String stringValue = KeyValueStore.INSTANCE.getStringValue("evurl",
                        "https://config.example/share/-/raw/sites.json");
                Intrinsics.checkNotNull(stringValue);
                activity.sourceUrl = stringValue;
                androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(WebSourceSearchActivity.this);
                dialogBuilder.setTitle(R.string.get_site_list);
                dialogBuilder.setMessage(R.string.help_update_sites);
                dialogBuilder.setCancelable(true);
                dialogBuilder.setPositiveButton(R.string.confirm, new ConfirmClickListener(WebSourceSearchActivity.this, 0));
                dialogBuilder.setNegativeButton(R.string.cancel, new CancelClickListener(WebSourceSearchActivity.this, 0));
                dialogBuilder.show();
                WebSourceSearchActivity.this.pageLoaded = true;
            } else {
                activity.pageLoaded = false;
            }
        }
    };
    public final ProgressChromeClient chromeClient = new ProgressChromeClient();

    @Override
    public final View createContentView() {
        ActivityWebviewBinding inflate = ActivityWebviewBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        LinearLayout linearLayout = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
        return linearLayout;
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Wraps the base context so that connectivity lookups made through it reach the
        // application context.
        super.attachBaseContext(new ConnectivityContextWrapper(context));
    }

    @Override
    public final Object getSystemService(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        if (!Intrinsics.areEqual(name, "connectivity")) {
            return super.getSystemService(name);
        }
        // Connectivity requests first require Timber's forest to be non-null, then use the
        // application context, the same as the wrapper does.
        Objects.requireNonNull(Timber.Forest);
        return getApplicationContext().getSystemService(name);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AgentWeb.AgentBuilder builder = AgentWeb.with(this);
        ActivityWebviewBinding binding = this.binding;
        // binding is set in createContentView. If that has not run yet, the activity stops here
        // with an uninitialized-property exception.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The page fills the container at -1 by -1 (MATCH_PARENT), uses the default progress
        // indicator and both clients above, intercepts unknown URLs and loads the fixed search
        // query.
        AgentWeb go = builder.setAgentWebParent(binding.container, new LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .setWebViewClient(this.pageClient)
            .setWebChromeClient(this.chromeClient)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go("https://sourcegraph.com/search?q=context:global+jiexiUrl+lang:json+&patternType=literal");
        // If go returns null, this throws with the builder chain as its message.
        Intrinsics.checkNotNullExpressionValue(go, "with(this)\n            .\u2026dy()\n            .go(url)");
        this.agentWeb = go;
    }

    @Override
    public final void onDestroy() {
        AgentWeb agentWeb = this.agentWeb;
        if (agentWeb != null) {
            // AgentWeb's web lifecycle is notified before the activity's own onDestroy runs.
            agentWeb.getWebLifeCycle().onDestroy();
            super.onDestroy();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAgentWeb");
        throw null;
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        AgentWeb agentWeb = this.agentWeb;
        if (agentWeb != null) {
            // AgentWeb gets the key first; the activity's default handling runs only when AgentWeb
            // returns false.
            return agentWeb.handleKeyEvent(i, keyEvent) || super.onKeyDown(i, keyEvent);
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAgentWeb");
        throw null;
    }

    @Override
    public final void onPause() {
        AgentWeb agentWeb = this.agentWeb;
        if (agentWeb != null) {
            // Pause and resume are forwarded to AgentWeb before the superclass call, in the same
            // order as onDestroy.
            agentWeb.getWebLifeCycle().onPause();
            super.onPause();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAgentWeb");
        throw null;
    }

    @Override
    public final void onResume() {
        AgentWeb agentWeb = this.agentWeb;
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
            super.onResume();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAgentWeb");
        throw null;
    }

    public static final class Companion {
    }
}
