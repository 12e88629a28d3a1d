/*
 * Screen for picking movie tags. It inflates the catalog layout and starts the init-data coroutine
 * when created. It reports event 12 with value "1" and limits leaving through Back while it is the
 * only activity on the app's stack.
 */
package com.obvador.framework.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.obvador.framework.R;
import com.obvador.framework.databinding.ActivityMovieCatalogBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import unnamed.AppState;
import unnamed.AppUtilities;
import unnamed.BaseActivity;
import unnamed.Catalog;
import unnamed.ConfigHolder;
import kotlinx.coroutines.BuildersKt;
import unnamed.Episode;
import unnamed.InitDataCoroutineKt;
import kotlin.jvm.internal.Intrinsics;

public final class MovieTagSelectActivity extends BaseActivity {
    public static final int INITIAL = 0;

    public ActivityMovieCatalogBinding binding;
    public ArrayList<String> selectedTags = new ArrayList<>();
    public ArrayList<String> tagList = new ArrayList<>();
    public ArrayList<String> allTags = new ArrayList<>();

    public final ArrayList tagNames = new ArrayList<>();
    /**
     * As WeakHashMaps, these maps can lose an entry once its key string is no longer strongly
     * referenced elsewhere, so readers must tolerate a missing key.
     */
    public WeakHashMap<String, List<Episode>> tagsByCategory = new WeakHashMap<>();
    public WeakHashMap<String, String> categoryNames = new WeakHashMap<>();
    public WeakHashMap<String, List<Catalog>> resultsCache = new WeakHashMap<>();
    public WeakHashMap<String, List<Episode>> tagsByCategoryCache = new WeakHashMap<>();
    public WeakHashMap<String, String> titleByKey = new WeakHashMap<>();
    public int pageIndex = 1;


    @Override
    public final View createContentView() {
        ActivityMovieCatalogBinding inflate = ActivityMovieCatalogBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        FrameLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onBackPressed() {
        // Back navigates only when AppState.activityStack holds two or more entries. As the sole
        // activity, with fewer than two chosen tags it shows a toast and stays open; with two or
        // more tags it does nothing, so the screen still stays.
        if (AppState.activityStack.size() >= 2) {
            super.onBackPressed();
        } else if (binding.tagMine.getTags().size() < 2) {
            AppUtilities.showToast(getString(R.string.need_two_tags));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The init coroutine runs on ConfigHolder.primaryContext in the lifecycle scope, so it is
        // cancelled when the activity is destroyed.
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), ConfigHolder.primaryContext, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> InitDataCoroutineKt.initDataCoroutine(this, continuation));
        trackEvent(12L, "1");
    }
}
