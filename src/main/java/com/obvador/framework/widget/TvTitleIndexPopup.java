/*
 * A side drawer listing a video's episodes in a three-column grid, with the current one selected
 * and scrolled into view. When the app config has both VIP flags on, onCreate works out a run of
 * trailing numbers. It hands them to the adapter as locked items before the list is attached.
 */
package com.obvador.framework.widget;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvador.framework.R;
import com.obvador.framework.widget.layoutmanager.GridLayoutManagerWrapper;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtilities;
import unnamed.MediaSourceItemClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.TitleIndexAdapter;
import unnamed.VipConfig;
import unnamed.Video;

public class TvTitleIndexPopup extends DrawerPopupView {
    public RecyclerView recyclerView;
    public TitleIndexAdapter adapter;
    public GridLayoutManagerWrapper layoutManager;
    /**
     * Passed straight to the adapter; the one-argument constructor starts it empty.
     */
    public List<Video> items;
    /**
     * -1 means there is nothing to scroll to.
     */
    public int currentIndex;
    public OnItemClickListener listener;

    public TvTitleIndexPopup(Context context) {
        super(context);
        this.items = new ArrayList<>();
    }

    public TvTitleIndexPopup(Context context, List<Video> items, int currentIndex, OnItemClickListener listener) {
        super(context);
        new ArrayList<>();
        this.items = items;
        this.currentIndex = currentIndex;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.media_index_drawer;
    }

    @Override
    public final void onCreate() {
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.refreshLayout);
        this.recyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);
        TitleIndexAdapter titleAdapter = this.adapter = new TitleIndexAdapter(items);
        VipConfig config = AppUtilities.appBaseConfig;
        if (config.isVipFunction && config.playIndexNeedVip) {
            // Marks the trailing episodes as locked behind VIP.
            int totalVideos = items.size();
            ArrayList<Integer> lockedVideos = new ArrayList<>();
            if (totalVideos > 4) {
                // For n items above 4, extra = (n-4)/3 + 4. The run starts one past n-5 when
                // n-extra > 6, or one past extra otherwise, and ends at n. So n=5 locks 5, n=10
                // gives extra 6 and locks 7-10, and n=30 gives extra 12, where 18 > 6, and locks
                // 26-30. Lists of 4 or fewer lock nothing.
                int extraVideos = (totalVideos - 4) / 3 + 4;
                int first = (totalVideos - extraVideos > 6 ? totalVideos - 5 : extraVideos) + 1;
                if (first <= totalVideos) {
                    while (true) {
                        lockedVideos.add(Integer.valueOf(first));
                        if (first == totalVideos) {
                            break;
                        }

                        first++;
                    }
                }
            }

            titleAdapter.setLockedItems(lockedVideos);
        }

        this.layoutManager = new GridLayoutManagerWrapper(this.getContext(), 3);
        this.adapter.setEmptyView(R.id.item_name);
        this.adapter.setOnItemClickListener(new MediaSourceItemClickListener(this, 8));
        // The selection is set before the adapter is attached, so the first layout already shows
        // it.
        this.adapter.selectIndex(this.currentIndex);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        int index = this.currentIndex;
        if (index != -1) {
            // An offset of 0 puts the current item at the top edge, not just somewhere on screen.
            this.recyclerView.scrollToPosition(index);
            this.layoutManager.scrollToPositionWithOffset(index, 0);
        }
    }

    @Override
    public final void onDismiss() {
        super.onDismiss();
        Log.e("tag", "PagerDrawerPopup onDismiss");
    }

    @Override
    public final void onShow() {
        super.onShow();
        Log.e("tag", "PagerDrawerPopup onShow");
    }
}
