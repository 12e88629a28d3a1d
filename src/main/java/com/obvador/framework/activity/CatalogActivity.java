/*
 * Catalog screen. createContentView inflates the binding and keeps it in a field; onCreate then
 * starts CatalogInitKt.initCatalogs in a coroutine tied to the activity lifecycle and records a
 * page visit. The public list and map fields are never read or written by this class itself.
 */
package com.obvador.framework.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.obvador.framework.databinding.ActivityCatalogBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import unnamed.AppState;
import unnamed.BaseActivity;
import unnamed.Catalog;
import unnamed.CatalogInitKt;
import unnamed.ChannelItem;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;

public final class CatalogActivity extends BaseActivity {
    public static final int defaultType;
    public ActivityCatalogBinding binding;
    public List<Catalog> items;
    public ArrayList cards = new ArrayList();
    public ArrayList ids = new ArrayList();
    public ArrayList tags = new ArrayList();
    public WeakHashMap<String, Catalog> weakCache = new WeakHashMap<>();
    public WeakHashMap<String, Catalog> weakIndex = new WeakHashMap<>();
    /**
     * Evaluated once per instance, when the activity object is constructed, before onCreate runs.
     */
    public final ChannelItem delayScope = AppState.Companion.getSourceConfig(2L);

    static {
        defaultType = 0;
    }

    @Override // unnamed.BaseActivity
    public final View createContentView() {
        ActivityCatalogBinding inflate = ActivityCatalogBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        // Stored so the binding stays reachable after createContentView returns only its root
        // view.
        this.binding = inflate;
        FrameLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override // unnamed.BaseActivity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // launch returns at once, so initCatalogs runs asynchronously with this activity as its
        // argument, and the lifecycle scope cancels the coroutine when the activity is destroyed.
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> CatalogInitKt.initCatalogs(this, continuation));
        // Runs right after the launch, without waiting for initCatalogs to finish.
        trackPage(13L, "1");
    }
}
