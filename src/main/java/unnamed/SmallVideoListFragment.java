/*
 * Fragment that shows a two-column, paged grid of videos, with pull-to-refresh, load-more, a
 * scroll-to-top button and a status layout. Refreshes and page advances go through getData, which
 * launches GetDataCoroutine in the view's lifecycle scope; that coroutine adjusts page and list
 * state and then calls fetch. fetch uses the volatile loading flag so that only one request runs
 * at a time. It then collects a video flow whose start, error and result steps are handled by
 * separate action objects. onResume starts a refresh whenever the adapter holds no data.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.obvador.framework.databinding.FragmentYouguoVideoBinding;
import com.obvador.framework.widget.layoutmanager.GridLayoutManagerWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import timber.log.Timber;
import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class SmallVideoListFragment extends LazyLoadFragment<FragmentYouguoVideoBinding> {
    public static final Companion Companion = new Companion();

    public VideoAdapter adapter;

    public Catalog requestParams = new Catalog("1", "短视频", "", null, null, null, null, "", null, null, null, null, null, null);

    public GridLayoutManagerWrapper layoutManager;
    public StatusLayoutManager statusLayoutManager;
    public TopSmoothScroller smoothScroller;

    /**
     * Source of the video flow requested in fetch.
     */
    public final ChannelItem timeout = AppState.AdSettings.getSourceConfig(15L);

    public final int pageSize = 8;
    public final int preloadCount = 4;

    public final ArrayList items = new ArrayList();

    public final ArrayList defaultItems = new ArrayList();

    public int scrollDy,scrollDx,totalItems;
    /**
     * Set by fetch when a request starts; while it is true, further fetch calls do nothing.
     * GetDataCoroutine clears it on refresh.
     */
    public volatile boolean loading;
    public final HashMap<String, Integer> cache = new HashMap<>();

    /**
     * Page number sent to getVideos, starting at 1. It is reset to 1 on refresh and incremented on
     * load-more.
     */
    public int page = 1;

    // Starts loading the current page unless a request is already running
    public static final void fetch(SmallVideoListFragment fragment) {
        if (fragment.loading) {
            Objects.requireNonNull(Timber.Forest);
        } else {
            Objects.requireNonNull(Timber.Forest);
            fragment.loading = true;
            // The flow is wrapped innermost first: the start action, then the catch for errors
            // raised so far, then the result action. An error thrown inside the result action
            // therefore falls outside that catch.
            Flow<Video> flow = fragment.timeout.getVideos(fragment.page, fragment.requestParams, null);
            FetchStartAction startAction = new FetchStartAction(fragment, null);
            OnStartFlow onStartFlow = new OnStartFlow(flow, startAction);
            FetchErrorAction errorAction = new FetchErrorAction(fragment, null);
            CatchFlow catchFlow = new CatchFlow(onStartFlow, errorAction);
            FetchResultAction resultAction = new FetchResultAction(fragment, null);
            // flowOn moves the chain above it onto Dispatchers.IO, and launchIn collects it in the
            // scope that CoroutineHelper gives for the fragment.
            FlowKt.launchIn(FlowKt.flowOn(new OnEachFlow(catchFlow, resultAction), Dispatchers.getIO()), CoroutineHelper.scope(fragment));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Timber.Forest forest = Timber.Forest;
        isVisible();
        adapter.getData().isEmpty();
        items.size();
        Objects.requireNonNull(forest);

        // An empty adapter means nothing has loaded yet or the list was cleared, so the loading
        // layout is shown and a full refresh begins.
        if (adapter.getData().isEmpty()) {
            statusLayoutManager.showLoadingLayout();
            refresh();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        Context context = getContext();
        
        // Two spans give the two-column grid.
        layoutManager = new GridLayoutManagerWrapper(context, 2);
        
        getBinding().recyclerView.setLayoutManager(layoutManager);
        adapter = new VideoAdapter(new AdapterCallback(this));
        adapter.setItems(new ArrayList());
        
        getBinding().recyclerView.setAdapter(adapter);

        StatusLayoutManager.Builder statusBuilder = new StatusLayoutManager.Builder(getBinding().refreshLayout);
        statusBuilder.backgroundColor = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.theme_color_primary);
        statusBuilder.clickListener = new RefreshCallback(this);
        statusLayoutManager = new StatusLayoutManager(statusBuilder);

        getBinding().btnTop.setOnClickListener(new TopClickListener(this));

        Context scrollerContext = requireContext();
        
        smoothScroller = new TopSmoothScroller(scrollerContext);
        getBinding().refreshLayout.setOnRefreshListener(new RefreshListener(this, 4));
        adapter.getLoadMoreHelper().setOnLoadListener(new SmallVideoLoadMoreListener(this));

        // Load-more fires automatically near the end of the list, but not while the loaded items
        // do not fill a page.
        adapter.getLoadMoreHelper().setAutoLoadMore(true);
        adapter.getLoadMoreHelper().setEnableLoadMoreIfNotFullPage(false);

        // The fragment instance can outlive its view, so the defaults are added only once rather
        // than each time the view is created.
        if (defaultItems.isEmpty()) {
            defaultItems.addAll(AppState.AdSettings.getDefaultList());
        }
        getBinding().recyclerView.addOnScrollListener(new ScrollListener(this));

    }

    public final void getData(boolean refresh) {
        Timber.Forest forest = Timber.Forest;

        GetDataCoroutine coroutine = new GetDataCoroutine(refresh, this, null);
        
        Objects.requireNonNull(forest);
        // getViewLifecycleOwner throws IllegalStateException when no view exists, so getData may
        // only run between view creation and destruction.
        LifecycleOwner owner = getViewLifecycleOwner();

        CoroutineHelper.launch(CoroutineHelper.scope(owner), null, coroutine, 3);
    }

    public final void refresh() {
        getBinding().refreshLayout.setRefreshing(true);
        // Load-more is switched off while the refresh runs, so a page advance cannot interleave
        // with the reset of page and list.
        adapter.getLoadMoreHelper().setEnableLoadMore(false);
        getData(true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    public static final class Companion {

    }

    public static final Companion COMPANION = new Companion();

    @Override
    public final void hideLoadingDialog() {

    }
}
