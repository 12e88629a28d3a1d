/*
 * Shows a paged three-column grid of entries fetched with either the favorite requests or the
 * history requests, chosen by the "type" intent extra. onCreate reads that type and wires
 * swipe-to-refresh, manual load-more, item clicks and a status layout whose retry action calls
 * refresh. It then starts the first load. loadData keeps the page counter on the activity and
 * hands each response to a callback built with the refresh flag and this activity. A "clean" menu
 * action, offered only for the two list types, runs a coroutine in the activity's lifecycle scope.
 */
package com.obvador.framework.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvador.framework.R;
import com.obvador.framework.databinding.ActivityCommonListBinding;
import com.obvador.framework.widget.layoutmanager.GridLayoutManagerWrapper;

import java.util.ArrayList;
import java.util.Objects;

import timber.log.Timber;

import unnamed.ApiClient;
import unnamed.ApiResult;
import unnamed.AppState;
import unnamed.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.CoroutineHelper;
import unnamed.ExtraParam;
import unnamed.FavoriteItem;
import unnamed.FavoriteLoadCallback;
import com.google.gson.Gson;
import unnamed.HistoryItem;
import unnamed.HistoryLoadCallback;
import unnamed.ItemClickListener;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListenerAdapter;
import unnamed.MediaSourceItemClickListener;
import unnamed.MenuActionCoroutine;
import io.reactivex.rxjava3.core.Observable;
import unnamed.PagedResult;
import unnamed.RetryListener;
import unnamed.RxHelper;
import unnamed.SourceItemClickListener;
import unnamed.StatusLayoutManager;
import kotlin.text.StringsKt;
import unnamed.VideoListAdapter;

public final class MetaListActivity extends BaseActivity {
    public static final MetaListCompanion companionInstance = new MetaListCompanion();

    /**
     * 0 selects the favorite requests and 1 the history requests; any other value makes loadData
     * send nothing and leaves the title and the menu unset.
     */
    public int listType;
    public StatusLayoutManager statusLayout;
    public GridLayoutManagerWrapper layoutManager;

    public ActivityCommonListBinding binding;

    public ArrayList items = new ArrayList();
    /**
     * Page number of the most recent request; refresh puts it back to 1, and each load-more raises
     * it by one before the request is sent.
     */
    public int page = 1;
    public VideoListAdapter adapter = new VideoListAdapter(items);

    @Override
    public final View createContentView() {
        ActivityCommonListBinding inflate = ActivityCommonListBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;

        LinearLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

        return root;
    }

    /**
     * Sends one request for 12 entries of the page given by the updated counter: isRefresh true
     * sets page to 1, otherwise it moves on, e.g. from 2 to 3. listType picks favorites or
     * history. Within that, AppState.newPid decides the request: if it contains none of the three
     * markers, the plain request carries the pid; otherwise the "super" request carries a JSON
     * array of one ExtraParam and the string "and". The counter moves before any response arrives.
     */
    public final void loadData(boolean isRefresh) {
        HistoryLoadCallback historyCallback;
        int page;
        Observable<ApiResult<PagedResult<HistoryItem>>> observable;
        FavoriteLoadCallback favoriteCallback;
        Observable<ApiResult<PagedResult<FavoriteItem>>> observable2;
        int type = this.listType;
        // Type 0 is handled in the else branch further down and only 1 is handled here, so other
        // values fall through without a request.
        if (type != 0) {
            if (type == 1) {
                if (isRefresh) {
                    this.page = 1;
                } else {
                    this.page++;
                }
                ApiClient apiClient = ApiClient.instance;

                page = this.page;
                historyCallback = new HistoryLoadCallback(isRefresh, this);
                AppState appState = AppState.instance;
                // These package ids query with an extra parameter list instead of the pid
                if (!StringsKt.contains(AppState.newPid, "com.meta", false) && !StringsKt.contains(AppState.newPid, "app.tvtvd", false) && !StringsKt.contains(AppState.newPid, "QW-GP", false)) {
                    observable = ApiClient.rsaService.getHistoryList(page, 12, AppState.newPid);
                    Intrinsics.checkNotNullExpressionValue(observable, "mAppRsaService.historyLi\u2026eNo, 12, AppData.mNewPid)");
                    RxHelper.subscribe(this, observable, historyCallback);
                } else {
                    // The list is turned into a one-element JSON array by Gson and sent in place
                    // of the pid.
                    ArrayList params = new ArrayList();
                    params.add(new ExtraParam(null, null, null, "DM-GP", "exta", 7, null));
                    observable = ApiClient.rsaService.getSuperHistoryList(page, 12, new Gson().toJson(params), "and");
                    Intrinsics.checkNotNullExpressionValue(observable, "mAppRsaService.superHist\u2026      \"and\"\n            )");
                    RxHelper.subscribe(this, observable, historyCallback);
                }
            }
        } else {
            if (isRefresh) {
                this.page = 1;
            } else {
                this.page++;
            }
            ApiClient apiClient = ApiClient.instance;

            page = this.page;
            favoriteCallback = new FavoriteLoadCallback(isRefresh, this);
            AppState appState = AppState.instance;
            if (!StringsKt.contains(AppState.newPid, "com.meta", false) && !StringsKt.contains(AppState.newPid, "app.tvtvd", false) && !StringsKt.contains(AppState.newPid, "QW-GP", false)) {
                observable2 = ApiClient.rsaService.getFavList(page, 12, AppState.newPid);
                Intrinsics.checkNotNullExpressionValue(observable2, "mAppRsaService.favList(p\u2026eNo, 12, AppData.mNewPid)");
                RxHelper.subscribe(this, observable2, favoriteCallback);
            } else {
                ArrayList params = new ArrayList();
                params.add(new ExtraParam(null, null, null, "DM-GP", "exta", 7, null));
                observable2 = ApiClient.rsaService.getSuperFavList(page, 12, new Gson().toJson(params), "and");
                Intrinsics.checkNotNullExpressionValue(observable2, "mAppRsaService.superFavL\u2026List),\n            \"and\")");
                RxHelper.subscribe(this, observable2, favoriteCallback);
            }
        }
    }

    /**
     * Shows the pull-to-refresh spinner and turns load-more off before reloading page 1, so a
     * load-more cannot start while the first page is being fetched. Called at the end of onCreate
     * and by the status layout's retry action.
     */
    public final void refresh() {
        ActivityCommonListBinding binding2 = this.binding;
        // Relies on createContentView having set binding earlier; an unset binding ends in
        // UninitializedPropertyAccessException.
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding2.refreshLayout.setRefreshing(true);

        this.adapter.getLoadMoreModule().setEnableLoadMore(false);
        loadData(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before refresh runs at the end of onCreate, since loadData branches on it.
        listType = getIntent().getIntExtra("type", 0);
        ActivityCommonListBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        ActivityCommonListBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.refreshLayout.setOnRefreshListener(new ListenerAdapter(this, 1));
        adapter.getLoadMoreModule().setOnLoadMoreListener(new MediaSourceItemClickListener(this, 0));
        // With auto-load off, the adapter's load-more listener fires only on request rather than
        // on scrolling to the end; enable-if-not-full-page keeps load-more available when a page
        // is shorter than the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        adapter.getLoadMoreModule().setAutoLoadMore(false);
        GridLayoutManagerWrapper wrapper = layoutManager = new GridLayoutManagerWrapper(this, 3);
        ActivityCommonListBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding4.recyclerView.setLayoutManager(wrapper);
        ActivityCommonListBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding5.recyclerView.setAdapter(adapter);
        BaseQuickAdapter adapter2 = adapter;
        adapter2.setOnItemClickListener(new ItemClickListener(this, 2));
        adapter2.setOnItemChildClickListener(new SourceItemClickListener(this, 1));
        ActivityCommonListBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SwipeRefreshLayout refreshLayout = binding6.refreshLayout;
        StatusLayoutManager.Builder builder = new StatusLayoutManager.Builder(refreshLayout);
        builder.loadingColor = ContextCompat.getColor(this, R.color.app_red);
        // A retry from the status layout reruns the whole refresh, starting again from page 1.
        builder.retryListener = this::refresh;
        this.statusLayout = new StatusLayoutManager(builder);
        // The first load starts only after the adapter, layout manager, listeners and status
        // layout are all set up.
        refresh();
        // Type 1 takes the second entry of controlList as title and type 0 the third; any other
        // type keeps the default title.
        int type = this.listType;
        if (type != 0) {
            if (type == 1) {
                setTitle(getResources().getStringArray(R.array.controlList)[1]);
            }
        } else {
            setTitle(getResources().getStringArray(R.array.controlList)[2]);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Objects.requireNonNull(Timber.Forest);
        boolean created;
        int type = this.listType;
        // Returning false for other types means no options menu is shown.
        if (type != 1 && type != 0) {
            created = false;
        } else {
            getMenuInflater().inflate(R.menu.browse_clean_menu, menu);
            created = true;
        }
        return created;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == R.id.clean) {
            // The clean action runs in the activity's lifecycle scope, so it is cancelled if the
            // activity is destroyed.
            CoroutineHelper.launch(CoroutineHelper.lifecycleScope(this), null, new MenuActionCoroutine(this, null), 3);
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    public static final class MetaListCompanion {
    }
}
