/*
 * Implements several callback interfaces in one class, with kind and the type of target deciding
 * what each callback does. The refresh, item-click and accept callbacks switch on kind, while the
 * failure, result, load and subscribe callbacks each assume one fixed target type. The callbacks
 * forward into player listeners, permission handling, list refreshes, video selection and popup
 * dismissal on the held target.
 */
package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.imagepickerlibrary.ui.activity.ImagePickerActivity;
import com.obvador.framework.activity.MetaListActivity;
import com.obvador.framework.widget.MediaIndexPopup;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class ListenerAdapter implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, LoadListener, ListenerSet.IterationFinishedEvent, ListenerSet.Event, Consumer {
    /**
     * Selects the branch inside the switching callbacks. Values not named in a switch fall to its
     * default branch, so the target must match that branch's type or the cast fails.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void accept(Object listener) {
        switch (kind) {
            case 9:
                PlaybackInfo info = (PlaybackInfo) target;
                PlayerApi.Listener playerListener = (PlayerApi.Listener) listener;
                int defaultId = PlayerImpl.DEFAULT_ID;
                // For kind 9, target carries playWhenReady and playbackState, which are delivered
                // through the listener's legacy state callback; any other kind treats target as
                // video dimensions.
                playerListener.onPlayerStateChangedLegacy(info.playWhenReady, info.playbackState);
                return;
            default:
                VideoDimensions size = (VideoDimensions) target;
                ((PlayerApi.Listener) listener).onVideoSizeChanged(size);
                return;
        }
    }

    @Override
    public final void onFailure(Object exception) {
        // Here target is the exception and the argument is the listener, which receives it through
        // onSessionError.
        Exception e = (Exception) target;
        ((DrmSessionEvents.Listener) exception).onSessionError(e);
    }

    @Override
    public final void onResult(Object result) {
        ImagePickerActivity activity = (ImagePickerActivity) target;
        Map permissions = (Map) result;
        int i = ImagePickerActivity.k0;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null map does nothing. An empty map counts as all granted and still calls T, since the
        // loop never finds a denial.
        if (permissions == null) {
            return;
        }
        Set entries = permissions.entrySet();
        boolean allGranted = true;
        Iterator iterator = entries.iterator();
        // Stops at the first denied permission; for example, {camera=true, storage=false} leaves
        // allGranted false.
        while (iterator.hasNext()) {
            boolean granted = (Boolean) ((Map.Entry) iterator.next()).getValue();
            if (!granted) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            activity.T();
        }
    }

    @Override
    public final void onLoad() {
        MoviePlayFragment fragment = (MoviePlayFragment) target;
        // Launches ReloadPlayTask in the fragment's lifecycle scope.
        CoroutineHelper.launch(CoroutineHelper.lifecycleScope(fragment), null, new ReloadPlayTask(fragment, null), 3);
    }

    @Override
    public final void onRefresh() {
        // Kind 1 refreshes a MetaListActivity, kind 4 reloads a list fragment, and every other
        // kind reloads a grid fragment.
        switch (kind) {
            case 1:
                MetaListActivity activity = (MetaListActivity) target;
                MetaListActivity.MetaListCompanion companion = MetaListActivity.companionInstance;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.refresh();
                return;
            case 4:
                RefreshableListFragment activity2 = (RefreshableListFragment) target;
                int i = RefreshableListFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.reload();
                return;
            default:
                RefreshableGridFragment activity3 = (RefreshableGridFragment) target;
                int i2 = RefreshableGridFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                activity3.reload();
                return;
        }
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (kind) {
            case 2:
                MovieDetailFragment detailFragment = (MovieDetailFragment) target;
                int i = MovieDetailFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(detailFragment, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                Objects.requireNonNull(Timber.Forest);
                // Loads the tapped similar video, then resets the source list; an unset adapter
                // throws instead.
                BaseQuickAdapter similarAdapter = detailFragment.similarAdapter;
                if (similarAdapter != null) {
                    detailFragment.loadVideo((Video) similarAdapter.getItem(position), true, true);
                    detailFragment.resetSourceList();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mSimiAdapter");
                throw null;
            case 6:
                TvCatalogDetailFragment catalogFragment = (TvCatalogDetailFragment) target;
                int i2 = TvCatalogDetailFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(catalogFragment, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                Timber.Forest forest = Timber.Forest;
                Objects.toString(catalogFragment.getMSourceUrls());
                Objects.requireNonNull(forest);
                // Positions listed in the source URLs are handed to checkVipPermission with a
                // PendingPlayAction for that position instead of being played here.
                if (catalogFragment.getMSourceUrls().contains(position)) {
                    catalogFragment.checkVipPermission(1, new PendingPlayAction(position, catalogFragment));
                    return;
                }
                TvTitleAdapter titleAdapter = catalogFragment.getMTvTitleAdapter();
                if (titleAdapter != null) {
                    // Tapping the already selected title does nothing. A new title becomes
                    // selected, its video is set, sources are reset, it is played, and the saved
                    // play position goes back to 0.
                    if (position != titleAdapter.selectedPosition) {
                        titleAdapter.setSelectedPosition(position);
                        BaseQuickAdapter listAdapter = catalogFragment.getMTvTitleAdapter();
                        if (listAdapter != null) {
                            catalogFragment.setMVideo((Video) listAdapter.getItem(position));
                            catalogFragment.resetSources();
                            catalogFragment.playSource(position, true, true);
                            catalogFragment.setMPlayPosition(0L);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mTvTitleAdapter");
                        throw null;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mTvTitleAdapter");
                throw null;
            default:
                MediaIndexPopup popup = (MediaIndexPopup) target;
                OnItemClickListener listener = popup.itemClickListener;
                // For the default kind, forwards the click to the popup's own listener if one is
                // set, then always dismisses the popup.
                if (listener != null) {
                    listener.onItemClick(adapter, view, position);
                }
                popup.dismiss();
                return;
        }
    }

    @Override
    public final void onSubscribe(Object observer, FlagSet disposable) {
        PlayerImpl playerImpl = (PlayerImpl) target;
        PlayerApi.Listener listener = (PlayerApi.Listener) observer;
        PlayerApi player = playerImpl.player;
        // Calls the listener's onEvents with no arguments on behalf of the player implementation.
        listener.onEvents();
    }

    public ListenerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
