/*
 * Bottom sheet that shows media items in a five-column grid for download, with a button that opens
 * the download manager. Long lists are fed to the adapter in pages of pageSize items through the
 * adapter's load-more module. Lists of 50 or fewer items go in at once with paging switched off.
 * currentPage is the only paging state. It starts at 1 and each successful getData call advances
 * it. getData is reached from onCreate and, from outside the instance, through the static
 * refreshData.
 */
package com.obvador.framework.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvador.framework.R;
import com.obvador.framework.widget.layoutmanager.GridLayoutManagerWrapper;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.DownloadClickListener;
import unnamed.DownloadLoadMoreListener;
import unnamed.DownloadStatusAdapter;
import unnamed.Media;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.ScreenUtils;

public final class DownloadPopup extends BottomPopupView {

    public RecyclerView recyclerView;
    public GridLayoutManagerWrapper layoutManager;
    public DownloadStatusAdapter mediaAdapter;
    public List<Media> mediaList = new ArrayList<>();
    /**
     * Passed unchanged to the adapter, which reads it to show each item's status.
     */
    public HashMap<Integer, Integer> statsMap = new HashMap<>();
    public OnItemClickListener itemClickListener;
    public View.OnClickListener downloadClickListener;
    /**
     * One-based index of the next page to append. Page n covers list indices (n-1)*pageSize up to
     * n*pageSize-1.
     */
    public int currentPage = 1;
    public int pageSize = 50;

    public DownloadPopup(@NonNull Context ctx) {
        super(ctx);
    }

    public DownloadPopup(Context ctx, @NonNull List<Media> data, @NonNull HashMap<Integer, Integer> statsMap, OnItemClickListener itemClickListener, View.OnClickListener downloadClickListener) {
        super(ctx);
        this.mediaList = data;
        this.statsMap = statsMap;
        this.itemClickListener = itemClickListener;
        this.downloadClickListener = downloadClickListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.download_bottom_popup;
    }

    /**
     * The sheet opens at 60% of the screen height and can grow to 70%. On a 2000-pixel screen that
     * is 1200 and 1400 pixels; the casts truncate any fraction.
     */
    @Override
    public int getPopupHeight() {
        return (int) (ScreenUtils.getScreenHeight(getContext()) * 0.6F);
    }

    @Override
    public int getMaxHeight() {
        return (int) (ScreenUtils.getScreenHeight(getContext()) * 0.7F);
    }

    @Override
    public final void onCreate(){
        recyclerView = findViewById(R.id.recyclerView);
        ((Button) findViewById(R.id.download_manager)).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (downloadClickListener != null) {
                    downloadClickListener.onClick(v);
                }
                dismiss();
            }

            // The override sends the click through the interface's default implementation instead
            // of acting directly. Forwarding and dismissing happen in onNoDoubleClick.
            @Override
            public void onClick(View v) {
                NoDoubleClickListener.DefaultImpls.onClick(this, v);
            }
        });
        // The adapter starts empty, and the items are added below, either all at once or page by
        // page.
        mediaAdapter = new DownloadStatusAdapter(new ArrayList<Media>(), statsMap);
        layoutManager = new GridLayoutManagerWrapper(getContext(), 5);
        mediaAdapter.addChildClickViewIds(R.id.root_ly);
        mediaAdapter.setOnItemClickListener(new DownloadClickListener(this, 7));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mediaAdapter);
        mediaAdapter.getLoadMoreModule().setOnLoadMoreListener(new DownloadLoadMoreListener(this, 8));
        // More than 50 items go in through getData's first page. 50 or fewer are copied into a
        // mutable list and shown whole, with both load-more switches turned off so the module
        // never asks for more.
        if(mediaList.size() > 50){
            getData();
        }else{
            mediaAdapter.setList(CollectionsKt.toMutableList(mediaList));
            mediaAdapter.getLoadMoreModule().setEnableLoadMore(false);
            mediaAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        }
    }

    //滑动加载
    private void getData(){
        // A page exists while its start index is still inside the list. Example with 120 items:
        // page 1 adds 0–49, page 2 adds 50–99, page 3 adds 100–119 (the size check skips 120–149),
        // and the next call sees 120 > 150 is false and disables loading.
        if(mediaList.size() > (currentPage-1)*pageSize){
            int start = (currentPage-1)*pageSize;
            int end = currentPage*pageSize;
            for (int i = start; i < end; i++) {
               // The null checks let the method run before onCreate has built the adapter, in
               // which case nothing is added but currentPage still advances.
               if(i < mediaList.size() && mediaAdapter != null){
                   mediaAdapter.addData(mediaList.get(i));
               }
            }
            if (mediaAdapter != null) {
                mediaAdapter.getLoadMoreModule().setEnableLoadMore(true);
            }
            currentPage += 1;
        }else{
            if (mediaAdapter != null) {
                mediaAdapter.getLoadMoreModule().setEnableLoadMore(false);
                mediaAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
            }
        }
        // Called on both branches so the load-more module always leaves its loading state after
        // each request.
        if (mediaAdapter != null) {
            mediaAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * Static entry point that runs one paging step on the given popup from outside the instance,
     * since getData is private.
     */
    public static void refreshData(DownloadPopup popup){
        popup.getData();
    }
}
