/*
 * Routes callbacks from list adapters, swipe refresh, permission requests, retries, task
 * completion and event dispatch to the object held in listener. Callbacks that switch on kind use
 * it to pick both the cast of listener and the action. The others always cast listener to one
 * fixed type. Each dispatcher must therefore be built with the kind and object that match the
 * callback it is registered for; a mismatch fails with a ClassCastException when the callback
 * fires.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvador.framework.activity.WelcomeActivity;
import com.obvador.framework.widget.HdPlayPopup;
import com.obvador.framework.widget.gift.AppReviewPopup;
import com.lxj.xpopup.impl.AttachListPopupView;

import java.util.Objects;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

// One callback class shared by several screens; kind selects what the held object is.
public final class ListenerDispatcher implements PermissionResultCallback, OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, RetryListener, CompletionListener, ListenerSet.Event {
    /**
     * Read by the switching callbacks. A value a switch doesn't list falls to that switch's
     * default branch, so one number can select different targets in different callbacks.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast that the registered callback and kind apply.
     */
    public final Object listener;

    public ListenerDispatcher(Object obj, int i) {
        this.kind = i;
        this.listener = obj;
    }

    @Override
    public final void onDispatch(Object obj) {
        // Kind 10 passes the held PlaybackInfo's playbackState to a player listener. Any other
        // kind delivers the held Events object to the AnalyticsCallback given as the argument.
        switch (this.kind) {
            case 10:
                PlaybackInfo this$0 = (PlaybackInfo) this.listener;
                PlayerApi.Listener shouldSkip = (PlayerApi.Listener) obj;
                int i = PlayerImpl.DEFAULT_ID;
                shouldSkip.onPlaybackStateChanged(this$0.playbackState);
                return;
            default:
                AnalyticsCallback.Events events = (AnalyticsCallback.Events) this.listener;
                ((AnalyticsCallback) obj).onEvents(events);
                return;
        }
    }

    @Override
    public final void onPermissionResult(Object obj) {
        WelcomeActivity this$0 = (WelcomeActivity) this.listener;
        boolean isGranted = (Boolean) obj;
        int defaultCode = WelcomeActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Objects.requireNonNull(Timber.Forest);
        // A granted result leads toward the main screen. A denied result runs PermissionDeniedJob
        // instead.
        if (isGranted) {
            // On API 33 and above the activity goes to the main screen if notifications are
            // already permitted or a rationale should be shown. Otherwise it launches a
            // POST_NOTIFICATIONS request through resultLauncher.
            if (Build.VERSION.SDK_INT >= 33) {
                int j = ContextCompat.checkSelfPermission(this$0, "android.permission.POST_NOTIFICATIONS");
                if (ContextCompat.checkSelfPermission(this$0, "android.permission.POST_NOTIFICATIONS") == 0) {
                    int defaultCodes = WelcomeActivity.DEFAULT_CODE;
                    this$0.goToMain();
                    return;
                } else if (this$0.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                    int defaultCodeS = WelcomeActivity.DEFAULT_CODE;
                    this$0.goToMain();
                    return;
                } else {
                    this$0.resultLauncher.launch("android.permission.POST_NOTIFICATIONS");
                    return;
                }
            }
            // Below API 33 notifications need no runtime permission, so the system setting is
            // checked instead. If notifications are off, the user is sent to the app's
            // notification settings and goToMain is not called.
            NotificationManagerCompat builder = NotificationManagerCompat.from(this$0);
            boolean aBoolean = builder.areNotificationsEnabled();
            if (!aBoolean) {
                // The intent carries the package and uid under both the platform extra keys and
                // the app_package/app_uid keys.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", this$0.getPackageName());
                    intent.putExtra("android.provider.extra.CHANNEL_ID", this$0.getApplicationInfo().uid);
                    intent.putExtra("app_package", this$0.getPackageName());
                    intent.putExtra("app_uid", this$0.getApplicationInfo().uid);
                    this$0.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", this$0.getPackageName(), null));
                    this$0.startActivity(intent);
                }
            } else {
                int defaultCodes = WelcomeActivity.DEFAULT_CODE;
                this$0.goToMain();
            }
        } else {
            // The denial is handled in PermissionDeniedJob, which runs on the activity's lifecycle
            // scope.
            CoroutineHelper.launch(CoroutineHelper.lifecycleScope(this$0), null, new PermissionDeniedJob(this$0, null), 3);
        }
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter listAdapter, View view, int position) {
        switch (this.kind) {
            case 4:
                AllMovieSiteFragment this$0 = (AllMovieSiteFragment) this.listener;
                int defaultId = AllMovieSiteFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                BaseQuickAdapter listAdapter2 = this$0.mAdapter;
                // mAdapter is a late-set field; reading it before it is assigned throws instead of
                // returning null.
                if (listAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                // The item at the tapped position is handed to SiteActionListener with the
                // fragment, so the chosen menu entry acts on that site.
                MovieSite book2 = (MovieSite) listAdapter2.getItem(position);
                Context context = this$0.getContext();
                com.lxj.xpopup.core.PopupInfo xPopup = new com.lxj.xpopup.core.PopupInfo();
                // The popup is anchored to the tapped child view and destroyed when dismissed.
                xPopup.atView = view;
                xPopup.isDestroyOnDismiss = true;
                SiteActionListener selectListener = new SiteActionListener(this$0, book2);
                // Menu labels in display order: add to group, then delete.
                String[] dom = {this$0.getString(R.string.add_to_group), this$0.getString(R.string.delete)};
                int[] icons = new int[0];
                AttachListPopupView attachListPopupView = new AttachListPopupView(context);
                attachListPopupView.data = dom;
                attachListPopupView.iconIds = icons;
                attachListPopupView.contentGravity = 17;
                attachListPopupView.selectListener = selectListener;
                attachListPopupView.popupInfo = xPopup;
                attachListPopupView.show();
                return;
            default:
                SiteListFragment this$02 = (SiteListFragment) this.listener;
                int i = SiteListFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                // Default kind: the work for the tapped position runs in SiteClickJob on the
                // fragment's lifecycle scope.
                CoroutineHelper.launch(CoroutineHelper.lifecycleScope(this$02), null, new SiteClickJob(this$02, position, null), 3);
                return;
        }
    }

    @Override
    public final void onRefresh() {
        // Both branches reload with refresh(false). Kind 3 targets a SwipeListFragment; every
        // other kind targets a SwipeContentFragment.
        switch (this.kind) {
            case 3:
                SwipeListFragment this$0 = (SwipeListFragment) this.listener;
                int i = SwipeListFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.refresh(false);
                return;
            default:
                SwipeContentFragment this$02 = (SwipeContentFragment) this.listener;
                SwipeContentFragment.Companion companion = SwipeContentFragment.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.refresh(false);
                return;
        }
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task reviewTask) {
        AppReviewPopup this$0 = (AppReviewPopup) this.listener;
        int defaultValue = AppReviewPopup.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(reviewTask, "a");
        Timber.Forest forest = Timber.Forest;
        // The task's state is only read here. Whether the review succeeded, failed or was
        // cancelled, the action is recorded, a coin may be added, and the popup is dismissed.
        // getResult is read only on success.
        if (reviewTask.isSuccessful()) {
            Objects.toString(reviewTask.getResult());
        }
        reviewTask.isComplete();
        Objects.toString(reviewTask.getException());
        reviewTask.isSuccessful();
        reviewTask.isCanceled();
        Objects.requireNonNull(forest);
        AppState appState = AppState.INSTANCE;
        appState.recordAction("app_review_in_app");
        if (appState.shouldSkipGpCheck()) {
            appState.incrementAuthCoin();
        }
        // Dismiss comes last, after the action has been recorded.
        this$0.dismiss();
    }

    @Override
    public final void onRetry() {
        // Retry always goes to a RetryableFragment, whatever kind holds.
        RetryableFragment this$0 = (RetryableFragment) this.listener;
        int i = RetryableFragment.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.retry();
    }

    @Override
    public final void onItemClick(BaseQuickAdapter listAdapter, View view, int position) {
        switch (this.kind) {
            case 1:
                // Kind 1: the episode list scrolls to the tapped row, then playback is gated or
                // started for that index.
                MovieDetailFragment this$0 = (MovieDetailFragment) this.listener;
                int defaultId = MovieDetailFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(listAdapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                Objects.requireNonNull(Timber.Forest);
                // The scroller is retargeted and started before any play decision, so the list
                // scrolls even when playback is gated or the tapped episode is already playing.
                RecyclerView.SmoothScroller scroller = this$0.smoothScroller;
                if (scroller == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("smoothScroller");
                    throw null;
                }
                scroller.setTargetPosition(position);
                RecyclerView.LayoutManager layoutManager = this$0.layoutManager1;
                if (layoutManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutManager1");
                    throw null;
                }
                ItemSmoothScroller scroller2 = this$0.smoothScroller;
                if (scroller2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("smoothScroller");
                    throw null;
                }
                layoutManager.startSmoothScroll(scroller2);
                // Indexes in skipIndexes don't play directly; checkVipThen gets a PlaySeriesAction
                // for that position instead.
                if (this$0.skipIndexes.contains(Integer.valueOf(position))) {
                    this$0.checkVipThen(1, new MovieDetailFragment.PlaySeriesAction(position, this$0));
                    return;
                }
                SeriesAdapter seriesAdapter = this$0.mSeriesAdapter;
                if (seriesAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSeriesAdapter");
                    throw null;
                } else if (position != seriesAdapter.getSelectedIndex()) {
                    this$0.playIndex = position;
                    this$0.playSeriesIndex(position, true, true);
                    return;
                } else {
                    return;
                }
            case 7:
                TvCatalogDetailFragment this$02 = (TvCatalogDetailFragment) this.listener;
                int catalogDefaultId = TvCatalogDetailFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(listAdapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                Timber.Forest forest = Timber.Forest;
                ((Media) this$02.getMMediaUrls().get(position)).getTitle();
                Objects.requireNonNull(forest);
                // The source switches only when a different row is tapped. The new position is
                // saved before playSourceAt(position, false) runs.
                if (position != this$02.getMSourcePosition()) {
                    this$02.setMSourcePosition(position);
                    this$02.playSourceAt(position, false);
                    return;
                }
                return;
            default:
                HdPlayPopup this$03 = (HdPlayPopup) this.listener;
                int defaultValue = HdPlayPopup.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                HdAdapter hdAdapter = this$03.hdAdapter;
                if (hdAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mHdAdapter");
                    throw null;
                }
                // The previous index is kept so that both the old and the new row can be redrawn
                // and the old highlight clears. Example: with row 1 selected, tapping 3 notifies
                // rows 1 and 3.
                int previous = hdAdapter.selectedPosition;
                hdAdapter.selectedPosition = position;
                // Rows are redrawn only when position lies inside the data list.
                if (position < hdAdapter.getData().size()) {
                    hdAdapter.notifyItemChanged(previous);
                    hdAdapter.notifyItemChanged(hdAdapter.selectedPosition);
                }
                return;
        }
    }
}
