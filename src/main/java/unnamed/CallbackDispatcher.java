/*
 * One listener object stands in for many UI and library callbacks: each interface method casts
 * owner to the class that method expects and acts on it, and for methods shared by several screens
 * the type value picks the branch. A pairing of owner and type that does not match the called
 * method fails with a ClassCastException at the cast. Branches hand the work to the owner's own
 * methods, popups, listeners or coroutine tasks launched in the owner's scope.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvador.framework.activity.MainActivity;
import com.obvador.framework.activity.MovieDetailActivity;
import com.obvador.framework.activity.SearchActivity;
import com.obvador.framework.activity.WebNavCommonActivity;
import com.obvador.framework.databinding.FragmentDownloadItemBinding;
import com.obvador.framework.widget.PhoneAreaChoosePopup;
import com.obvador.framework.widget.VideoSearchPopup;
import com.google.android.material.internal.CheckableImageButton;

import java.util.Collection;
import java.util.Objects;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class CallbackDispatcher implements SelectListener, DismissListener, StartListener, OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, EventSource.Listener, ListenerGroup.Event, TouchExplorationCallback, okhttp3.EventListener.Factory {
    /**
     * Chooses the branch in onItemClick, accept, onPopupDismiss and onItemChildClick; a value
     * without a case runs the default branch.
     */
    public final int type;
    /**
     * The screen, popup, listener or payload the callbacks act on; its class must match the branch
     * that runs.
     */
    public final Object owner;

    public CallbackDispatcher(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    /**
     * Returns the owner listener for every call, so all calls share one event listener.
     */
    @Override
    public final okhttp3.EventListener create(okhttp3.Call call) {
        okhttp3.EventListener listener = (okhttp3.EventListener) owner;
        okhttp3.Headers headers = okhttp3.internal.Util.EMPTY_HEADERS;
        Intrinsics.checkNotNullParameter(listener, "$this_asFactory");
        Intrinsics.checkNotNullParameter(call, "it");
        return listener;
    }

    /**
     * Type 1 serves the search screen, 5 the video list, 8 the grouped list, and any other type
     * the video search popup.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View item, int position) {
        switch (type) {
            case 1:
                SearchActivity searchActivity = (SearchActivity) owner;
                SearchActivity.Launcher launcher = SearchActivity.launcher;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                Intrinsics.checkNotNullParameter(item, "view");
                // Only Video items open the detail screen; a missing or other item does nothing.
                Object p = adapter.getItemOrNull(position);
                if (p instanceof Video) {
                    MovieDetailActivity.MovieDetailCompanion companion = MovieDetailActivity.companionInstance;
                    MovieDetailActivity.MovieDetailCompanion.startMovieDetailWithDefaults(searchActivity, (Video) p, 5, 12);
                    return;
                }
                return;
            // Position indexes the fragment's videos list directly, so it must be a valid index
            // into that list.
            case 5:
                VideoListFragment videoListFragment = (VideoListFragment) owner;
                VideoListFragment.Companion fragmentCompanion = VideoListFragment.Companion;
                Intrinsics.checkNotNullParameter(videoListFragment, "this$0");
                Intrinsics.checkNotNullParameter(item, "<anonymous parameter 1>");
                MovieDetailActivity.MovieDetailCompanion companion2 = MovieDetailActivity.companionInstance;
                Context requireContext = videoListFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                MovieDetailActivity.MovieDetailCompanion.startMovieDetailWithDefaults(requireContext, (Video) videoListFragment.videos.get(position), 7, 12);
                return;
            // Group nodes without children start a task that loads them, nodes with children
            // expand in place, leaf nodes start a task that opens the entry, and other items are
            // ignored.
            case 8:
                GroupListFragment groupFragment = (GroupListFragment) owner;
                int i = GroupListFragment.fragmentType;
                Intrinsics.checkNotNullParameter(groupFragment, "this$0");
                Intrinsics.checkNotNullParameter(item, "view");
                try {
                    Object p2 = adapter.getItemOrNull(position);
                    if (p2 instanceof GroupNode) {
                        ((GroupNode) p2).header.getTitle();
                        Objects.requireNonNull(Timber.Forest);
                        Collection children = ((GroupNode) p2).children;
                        boolean isEmpty;
                        // Null and empty child collections are treated alike.
                        if (children == null || children.isEmpty()) {
                            isEmpty = true;
                        } else {
                            isEmpty = false;
                        }
                        if (isEmpty) {
                            CoroutineHelper.launch(CoroutineHelper.scopeOf(groupFragment), null, new LoadGroupTask(groupFragment, (GroupNode) p2, null), 3);
                            return;
                        }
                        GroupListAdapter groupAdapter = groupFragment.mAdapter;
                        if (groupAdapter != null) {
                            groupAdapter.expand(position);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                    } else if (!(p2 instanceof LeafNode)) {
                        return;
                    } else {
                        ((LeafNode) p2).entry.getTitle();
                        Objects.requireNonNull(Timber.Forest);
                        CoroutineHelper.launch(CoroutineHelper.scopeOf(groupFragment), null, new OpenLeafTask(groupFragment, position, p2, null), 3);
                        return;
                    }
                } catch (Exception e) {
                    Objects.requireNonNull(Timber.Forest);
                    return;
                }
            // Reports the picked result to the setting listener when one is set, then closes the
            // popup only if autoDismiss is on.
            default:
                VideoSearchPopup videoSearchPopup = (VideoSearchPopup) owner;
                int i2 = VideoSearchPopup.popupType;
                Intrinsics.checkNotNullParameter(videoSearchPopup, "this$0");
                Intrinsics.checkNotNullParameter(item, "view");
                SettingChangeListener settingChangeListener = videoSearchPopup.settingChangeListener;
                if (settingChangeListener != null) {
                    settingChangeListener.onChanged(videoSearchPopup.results.get(position));
                }
                if (videoSearchPopup.autoDismiss) {
                    videoSearchPopup.dismiss();
                    return;
                }
                return;
        }
    }

    /**
     * Called once per listener with owner as the fixed payload: type 11 passes the snapshot's
     * repeat mode, any other type delivers the event info unchanged.
     */
    @Override
    public final void accept(Object obj) {
        switch (type) {
            case 11:
                PlayerSnapshot snapshot = (PlayerSnapshot) owner;
                PlayerApi.Listener listener = (PlayerApi.Listener) obj;
                int i = PlayerImpl.eventFlags;
                listener.onRepeatModeChanged(snapshot.repeatMode);
                return;
            default:
                PlaybackEventListener.EventInfo eventInfo = (PlaybackEventListener.EventInfo) owner;
                ((PlaybackEventListener) obj).onEvent(eventInfo);
                return;
        }
    }

    @Override
    public final void openUrl(int i, String str) {
        MainActivity mainActivity = (MainActivity) owner;
        int i2 = MainActivity.initialIndex;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intent intent = new Intent(mainActivity, WebNavCommonActivity.class);
        if (str != null) {
            // Bare host names without a scheme are opened over https
            if (!StringsKt.startsWith(str, "http", false) && StringsKt.contains(str, ".", false)) {
                str = "https://" + str;
            }
            intent.putExtra("url", str);
        }
        mainActivity.startActivity(intent);
    }

    /**
     * Both branches reload their list with false after a popup closes; type 2 serves the feed
     * fragment, any other type the movie list.
     */
    @Override
    public final void onPopupDismiss() {
        switch (type) {
            case 2:
                MovieCommonFragment feedFragment = (MovieCommonFragment) owner;
                MovieCommonFragment.Companion factory = MovieCommonFragment.Companion;
                Intrinsics.checkNotNullParameter(feedFragment, "this$0");
                feedFragment.fetchData(false);
                return;
            default:
                MovieListFragment listFragment = (MovieListFragment) owner;
                Object companion = null;
                Intrinsics.checkNotNullParameter(listFragment, "this$0");
                listFragment.getData(false);
                return;
        }
    }

    /**
     * Launches the detail fragment's start-up task in the fragment's coroutine scope rather than
     * running it on this call.
     */
    @Override
    public final void onStart() {
        MovieDetailFragment movieDetailFragment = (MovieDetailFragment) owner;
        CoroutineHelper.launch(CoroutineHelper.scopeOf(movieDetailFragment), null, new MovieDetailStartTask(movieDetailFragment, null), 3);
    }

    /**
     * Shows the refresh indicator first, then asks the fragment to reload with true.
     */
    @Override
    public final void onRefresh() {
        DownloadedVideoFragment downloadFragment = (DownloadedVideoFragment) owner;
        int i = DownloadedVideoFragment.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(downloadFragment, "this$0");
        ((FragmentDownloadItemBinding) downloadFragment.getBinding()).refreshLayout.setRefreshing(true);
        downloadFragment.getData(true);
    }

    /**
     * Acts only on a dropdown field that is not editable: when touch exploration turns on the end
     * icon is marked not important for accessibility (2), and important (1) when it turns off.
     */
    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        DropdownIconDelegate delegate = (DropdownIconDelegate) owner;
        AutoCompleteTextView autoCompleteTextView = delegate.autoCompleteTextView;
        if (autoCompleteTextView != null && !EditTextHelper.isEditable(autoCompleteTextView)) {
            CheckableImageButton endIconView = delegate.endIconView;
            int importance = z ? 2 : 1;
            ViewCompat.setImportantForAccessibility(endIconView, importance);
        }
    }

    /**
     * Type 7 starts the gift task for the tapped position with primaryConfig as its context; any
     * other type reports the chosen area to the select listener, if set, and then always dismisses
     * the area popup.
     */
    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (type) {
            case 7:
                GiftTimerFragment giftFragment = (GiftTimerFragment) owner;
                int i = GiftTimerFragment.ZERO;
                Intrinsics.checkNotNullParameter(giftFragment, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                CoroutineHelper.launch(CoroutineHelper.scopeOf(giftFragment), ConfigHolder.primaryConfig, new GiftItemTask(true, giftFragment, position, null), 2);
                return;
            default:
                PhoneAreaChoosePopup phoneAreaChoosePopup = (PhoneAreaChoosePopup) owner;
                int i2 = PhoneAreaChoosePopup.popupType;
                Intrinsics.checkNotNullParameter(phoneAreaChoosePopup, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                AreaSelectListener selectListener = phoneAreaChoosePopup.selectListener;
                if (selectListener != null) {
                    selectListener.onSelected(phoneAreaChoosePopup.areas.get(position));
                }
                phoneAreaChoosePopup.dismiss();
                return;
        }
    }
}
