/*
 * Side drawer that lists downloaded episodes in a three-column grid and marks the episode at the
 * given position as selected. The constructor stores the list, the starting position and an
 * optional click callback. onCreate builds the adapter and grid from them. It then scrolls the
 * grid so the starting episode is in view. Picking an episode hands the click to the stored
 * callback and then closes the drawer.
 */
package com.obvador.framework.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvador.framework.R;
import com.obvador.framework.widget.layoutmanager.GridLayoutManagerWrapper;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DownloadVideo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.SelectableEpisodeAdapter;

public class DownloadMediaIndexPopup extends DrawerPopupView {

    public RecyclerView recyclerView;
    public GridLayoutManagerWrapper layoutManager;
    public SelectableEpisodeAdapter mediaAdapter;
    public int initialPosition;
    /**
     * Starts as an empty list so onCreate still works when only the single-argument constructor
     * was used; the four-argument constructor replaces it with the caller's list.
     */
    public List<DownloadVideo> mediaList = new ArrayList<>();
    public OnItemClickListener itemClickListener;

    public DownloadMediaIndexPopup(@NonNull Context context) {
        super(context);
    }

    public DownloadMediaIndexPopup(@NonNull Context context, List<DownloadVideo> data, int position, OnItemClickListener itemClickListener) {
        super(context);
        this.mediaList = data;
        this.initialPosition = position;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.media_index_drawer;
    }

    /**
     * Runs once the layout is inflated, so the views found by id already exist.
     */
    @Override
    public final void onCreate() {
        recyclerView = findViewById(R.id.recyclerView);
        mediaAdapter = new SelectableEpisodeAdapter(mediaList);
        layoutManager = new GridLayoutManagerWrapper(getContext(), 3);
        mediaAdapter.addChildClickViewIds(R.id.item_panel);
        // The drawer dismisses on every pick, even when no outside callback was supplied, so one
        // tap both reports and closes.
        mediaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(adapter, view, position);
                }
                dismiss();
            }
        });
        // The selection is set before the adapter is attached, so the first bind already shows the
        // starting episode highlighted.
        mediaAdapter.setSelectedPosition(initialPosition);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mediaAdapter);
        //Scroll to a specific position
        if (initialPosition != -1) {
            recyclerView.scrollToPosition(initialPosition);
            layoutManager.scrollToPositionWithOffset(initialPosition, 0);
        }
    }
}
