/*
 * Hosts one detail or playback fragment in a container, picking its type from intent flags and
 * AppState. attachBaseContext wraps the base context in AudioContextWrapper. getSystemService here
 * also sends audio and connectivity lookups to the application context. onCreate initialises the
 * shared request handler on every creation but adds a fragment only on a fresh start.
 * onUserLeaveHint posts a UserLeaveHintEvent to the default EventBus, and the nested companion
 * builds launch intents that carry the Video as Gson JSON.
 */
package com.obvador.framework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.obvador.framework.databinding.ActivityCommonFragmentBinding;

import java.util.Objects;

import timber.log.Timber;

import unnamed.AppState;
import unnamed.UserLeaveHintEvent;
import unnamed.BaseActivity;
import org.greenrobot.eventbus.EventBus;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LiveDetailFragment;
import unnamed.MovieDetailFragment;
import unnamed.MoviePlayFragment;
import unnamed.RequestHandler;
import unnamed.RequestHolder;
import unnamed.TvCatalogDetailFragment;
import unnamed.Video;

public final class MovieDetailActivity extends BaseActivity {
    public static final MovieDetailCompanion companionInstance = new MovieDetailCompanion();

    @Override
    public final View createContentView() {
        ActivityCommonFragmentBinding inflate = ActivityCommonFragmentBinding.inflate(getLayoutInflater());

        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        FrameLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final Object getSystemService(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Object systemService;
        // Audio and connectivity services come from the application context
        if (!Intrinsics.areEqual(name, "audio") && !Intrinsics.areEqual(name, "connectivity")) {
            systemService = super.getSystemService(name);
        } else {
            Objects.requireNonNull(Timber.Forest);
            systemService = getApplicationContext().getSystemService(name);
        }
        return systemService;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isLive = getIntent().getBooleanExtra("isLive", false);
        boolean isTv = getIntent().getBooleanExtra("isTv", false);
        boolean isOnlyPlay = getIntent().getBooleanExtra("isOnlyPlay", false);
        Timber.Forest forest = Timber.Forest;
        // RequestHolder.handler must be set before this activity starts; if it is still null the
        // check throws before any fragment is added.
        RequestHandler requestHandler = RequestHolder.handler;
        if (requestHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sIRequestHandler");
            throw null;
        }
        requestHandler.init();
        Objects.requireNonNull(forest);
        // A recreated activity already has its fragment restored by the fragment manager.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        AppState appState = AppState.instance;
        // The order of checks sets precedence: shouldSkipGpCheck overrides every flag, then isTv,
        // isLive and isOnlyPlay in turn. For example, isTv and isLive both true give
        // TvCatalogDetailFragment, and no flag set gives the plain MovieDetailFragment.
        if (appState.shouldSkipGpCheck()) {
            MovieDetailFragment fragment = new MovieDetailFragment();
            transaction.setPrimaryNavigationFragment(fragment);
            transaction.add(com.just.agentweb.R.id.container, fragment, null);
        } else if (isTv) {
            TvCatalogDetailFragment fragment = new TvCatalogDetailFragment();
            transaction.setPrimaryNavigationFragment(fragment);
            transaction.add(com.just.agentweb.R.id.container, fragment, null);
        } else if (isLive) {
            LiveDetailFragment fragment = new LiveDetailFragment();
            transaction.setPrimaryNavigationFragment(fragment);
            transaction.add(com.just.agentweb.R.id.container, fragment, null);
        } else if (isOnlyPlay) {
            MoviePlayFragment fragment = new MoviePlayFragment();
            transaction.setPrimaryNavigationFragment(fragment);
            transaction.add(com.just.agentweb.R.id.container, fragment, null);
        } else {
            MovieDetailFragment fragment = new MovieDetailFragment();
            transaction.setPrimaryNavigationFragment(fragment);
            transaction.add(com.just.agentweb.R.id.container, fragment, null);
        }
        // commit schedules the transaction rather than running it at once, so the fragment is not
        // yet attached when onCreate returns.
        transaction.commit();
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Lets EventBus subscribers react when the user is leaving the activity, for example by
        // pressing Home.
        EventBus.getDefault().post(new UserLeaveHintEvent());
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping here makes the base context itself route audio lookups to the application
        // context, alongside the getSystemService override above.
        super.attachBaseContext(new AudioContextWrapper(newBase));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    public static final class MovieDetailCompanion {
        // Each bit of mask picks the value used for one optional argument
        public static void startWithDefaults(Context context, Video video, Integer from, int mask) {
            // Example: mask 0x1C gives playIndex 0, playPosition 0 and from -1; mask 0 gives null,
            // null and the caller's from. Bits other than 4, 8 and 0x10 have no effect.
            MovieDetailActivity.companionInstance.start(context, video, (mask & 4) != 0 ? Integer.valueOf(0) : null,
                    (mask & 8) != 0 ? Long.valueOf(0L) : null, (mask & 0x10) != 0 ? Integer.valueOf(-1) : from);
        }

        /** startWithDefaults under the name the search screens call it by. */
        public static void startMovieDetailWithDefaults(Context context, Video video, Integer from, int mask) {
            startWithDefaults(context, video, from, mask);
        }

        /**
         * Requires non-null context and video. isLive is written as false and isTv and isOnlyPlay
         * are not set, so onCreate picks a MovieDetailFragment for every launch made through here.
         */
        public final void start(Context context, Video video, Integer playIndex, Long playPosition, Integer from) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(video, "video");
            Intent intent = new Intent(context, MovieDetailActivity.class);
            intent.putExtra("video", new Gson().toJson(video));
            // playIndex, playPosition and from may be null, as startWithDefaults passes them when
            // their mask bits are clear.
            intent.putExtra("playIndex", playIndex);
            intent.putExtra("playPosition", playPosition);
            intent.putExtra("from", from);
            intent.putExtra("isLive", false);
            context.startActivity(intent);
        }
    }

}
