/*
 * Hosts a single TikTokFragment in a shared fragment-container layout and passes on the integer
 * "type" from the launching intent. Companion.launch shows a toast with the third
 * movie_top_buttons label and starts this activity with type 0. If building or committing the
 * fragment throws, a network-error toast appears and the activity closes.
 */
package com.obvador.framework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obvador.framework.R;
import com.obvador.framework.databinding.ActivityCommonFragmentBinding;

import unnamed.AppUtilities;
import unnamed.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TikTokFragment;
import unnamed.ToastHelper;

public final class TikTokPlayActivity extends BaseActivity {
    public static final Companion Companion = new Companion();


    @Override
    public final View createContentView() {
        // The binding is not kept; nothing here needs its views after inflation.
        ActivityCommonFragmentBinding inflate = ActivityCommonFragmentBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        FrameLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity already has its fragment restored by the fragment manager.
        if (savedInstanceState != null) {
            return;
        }

        try {
            // Falls back to 0 when the intent carries no "type" extra.
            int intExtra = getIntent().getIntExtra("type", 0);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            Bundle arguments = new Bundle();
            arguments.putInt("type", intExtra);
            Fragment fragment = new TikTokFragment();
            fragment.setArguments(arguments);
            transaction.add(R.id.container, fragment);
            // As the primary navigation fragment it gets first say in fragment back-stack
            // navigation.
            transaction.setPrimaryNavigationFragment(fragment);
            transaction.commit();
        } catch (Exception e) {
            AppUtilities.showToastRes(R.string.network_error);
            finish();
        }

    }


    public static final class Companion {

        public final void launch(Context context) {
            // Index 2 requires movie_top_buttons to have at least three entries; otherwise an
            // ArrayIndexOutOfBoundsException is thrown before the activity starts.
            String label = context.getResources().getStringArray(R.array.movie_top_buttons)[2];
            Intrinsics.checkNotNullExpressionValue(label, "context.resources.getStr…ray.movie_top_buttons)[2]");
            ToastHelper.show(label);

            Intent intent = new Intent(context, TikTokPlayActivity.class);
            // Always 0 here, the same value onCreate falls back to.
            intent.putExtra("type", 0);
            context.startActivity(intent);
        }
    }
}
