/*
 * Side drawer that shows a series' episodes in a three-column grid, highlights the current one and
 * scrolls to it. When both VIP flags are on in the app's base config, a run of positions at the
 * end of the list is marked as VIP-only. The run is worked out from the list size alone. Clicks go
 * to a listener object built around this popup. Showing and dismissing are only logged.
 */
package com.obvador.framework.widget;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvador.framework.R;
import com.obvador.framework.widget.layoutmanager.GridLayoutManagerWrapper;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppBaseConfig;
import unnamed.FrameworkData;
import unnamed.ListenerAdapter;
import unnamed.Media;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.SeriesAdapter;

public class MediaIndexPopup  extends DrawerPopupView {


    public RecyclerView recyclerView;
    public GridLayoutManagerWrapper layoutManager;
    public SeriesAdapter mediaAdapter;
    public int initialPosition;
    public List<Media> mediaList = new ArrayList<>();

    public OnItemClickListener itemClickListener;

    public MediaIndexPopup(@NonNull Context context) {
        super(context);
    }

    public MediaIndexPopup(@NonNull Context context, List<Media> data, int position, OnItemClickListener itemClickListener) {
        super(context);
        this.mediaList = data;
        this.initialPosition = position;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.media_index_drawer;
    }

    @Override
    public final void onCreate() {
        SwipeRefreshLayout swipeRefresh = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        mediaAdapter = new SeriesAdapter(mediaList);
        AppBaseConfig config = FrameworkData.appBaseConfig;
        // Both flags must be on; otherwise no VIP positions are sent to the adapter at all.
        if(config.isVipFunction && config.playIndexNeedVip){
            int totalSize = mediaList.size();
            List<Integer> positions = new ArrayList<>();
            // Lists of four or fewer give an empty position list, so nothing is locked.
            if(totalSize > 4){
                int firstIndex = 4;
                int interval = 3; //间隔
                // The run starts about a third of the way past the first four items, but is cut to
                // the last five when that would leave more than six. Example with 10 items:
                // (10-4)/3+4 = 6, and 10-6 = 4 is not over 6, so the run starts at 7. With 30
                // items: (30-4)/3+4 = 12, and 30-12 = 18 is over 6, so the run starts at 30-5+1 =
                // 26.
                int step1 = (totalSize-firstIndex)/interval + firstIndex;
                step1 = ((totalSize - step1) > 6 ? (totalSize-5) : step1) + 1;
                // The loop includes totalSize itself, so for 10 items the positions are 7, 8, 9
                // and 10.
                for (int i = step1; i <=totalSize ; i++) {
                    positions.add(i);
                }
            }
            mediaAdapter.setVipPositions(positions);
        }
        layoutManager = new GridLayoutManagerWrapper(getContext(), 3);
        mediaAdapter.addChildClickViewIds(R.id.item_name);
        mediaAdapter.setOnItemClickListener(new ListenerAdapter(this, 7));
        // A position of -1 is passed to the adapter unchanged and skips the scroll below.
        mediaAdapter.setCurrentPosition(initialPosition);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mediaAdapter);
        //Scroll to a specific position
        if (initialPosition != -1) {
            // scrollToPosition brings the row into view, and scrollToPositionWithOffset with 0
            // then aligns it with the top of the grid.
            recyclerView.scrollToPosition(initialPosition);
            layoutManager.scrollToPositionWithOffset(initialPosition, 0);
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
