/*
 * Hosts an AgentWebFragment in the container and gives it first refusal on key presses.
 * Companion.start forwards a URL, adding an https scheme to scheme-less host names. onCreate
 * passes that URL to a new fragment under "url_key", or on recreation reuses the fragment the
 * manager restored.
 */
package com.obvador.framework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.obvador.framework.R;
import com.obvador.framework.databinding.ActivityCommonWebBinding;

import unnamed.AgentWebFragment;
import unnamed.BaseActivity;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WebNavCommonActivity extends BaseActivity {
    public static final Companion Companion = new Companion();
    public AgentWebFragment agentWebFragment;
    public FragmentManager hostManager;


    @Override
    public final View createContentView() {
        // The binding is not kept; only its root is needed.
        ActivityCommonWebBinding binding = ActivityCommonWebBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        FrameLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "this.supportFragmentManager");
        this.hostManager = fragmentManager;
        // On recreation the fragment manager has already re-added the fragment, so adding one here
        // would stack two; instanceof also rejects a missing or foreign fragment.
        if (savedInstanceState != null && fragmentManager.findFragmentById(R.id.container) instanceof AgentWebFragment) {
            // Caching it again keeps onKeyDown working after recreation.
            this.agentWebFragment = (AgentWebFragment) fragmentManager.findFragmentById(R.id.container);
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Bundle arguments = new Bundle();
        // When start was given a null url there is no extra, so the fragment receives null under
        // "url_key".
        arguments.putString("url_key", this.getIntent().getStringExtra("url"));
        (this.agentWebFragment = new AgentWebFragment()).setArguments(arguments);
        AgentWebFragment fragment = this.agentWebFragment;
        transaction.add(R.id.container, fragment, null);
        transaction.commit();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        AgentWebFragment fragment = this.agentWebFragment;
        // Depends on onCreate having set agentWebFragment; a true result consumes the key.
        return fragment.handleKey(keyCode, event) ? true : super.onKeyDown(keyCode, event);
    }

    public static final class Companion {

        public final void start(Context context, String url) {

            Intent intent = new Intent(context, WebNavCommonActivity.class);
            if (url != null) {
                // bare host names without a scheme are opened over https
                intent.putExtra("url", !StringsKt.startsWith(url, "http", false) && StringsKt.contains(url, ".", false)
                        ? "https://" + url : url);
            }

            // A null url starts the activity with no "url" extra.
            context.startActivity(intent);
        }
    }
}
