/*
 * Shows a titled bottom popup with the given videos in a three-column grid, adding twenty-one at a
 * time as the adapter asks for more. loadPage copies the next slice of the list into both the
 * adapter and the public results list, keeping the two in the same order, and moves currentPage to
 * the page after it. Item taps go to a CallbackDispatcher built with this popup and the static
 * popupType. popupType is read when onCreate runs, so it has to be set before the popup is shown.
 */
package com.obvador.framework.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.obvador.framework.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CallbackDispatcher;
import unnamed.SettingChangeListener;
import unnamed.Video;

/** Bottom popup listing matched videos (a page at a time) under a title; a pick goes to the listener. */
public class VideoSearchPopup extends BottomPopupView {
    public static int popupType = 0;
    /**
     * Twenty-one fills seven full rows of the three-column grid.
     */
    private static final int PAGE_SIZE = 21;

    /** The videos listed now, in list order. */
    public final List<Video> results = new ArrayList<>();
    public SettingChangeListener settingChangeListener;
    /** Whether a pick closes the popup. */
    public boolean autoDismiss = true;
    public int currentPage = 0;

    private final String title;
    private final List<Video> allVideos;
    private VideoAdapter adapter;

    public VideoSearchPopup(@NonNull Context context, String title, List<Video> videos, SettingChangeListener listener) {
        super(context);
        this.title = title;
        // A null list is replaced by an empty one, so the popup opens with an empty grid whose
        // loading has already ended.
        this.allVideos = videos != null ? videos : new ArrayList<>();
        this.settingChangeListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.video_search_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new VideoAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CallbackDispatcher(this, popupType));
        // currentPage already holds the next page to load, so the load-more request passes it on
        // unchanged.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadPage(currentPage));
        loadPage(0);
    }

    /** Appends the given page of the videos; the list ends when none is left. */
    public void loadPage(int page) {
        // Example: 50 videos give 0..21, 21..42, then 42..50, which ends the list; with no videos
        // the first call ends the list at once.
        int from = page * PAGE_SIZE;
        int to = Math.min(from + PAGE_SIZE, allVideos.size());
        if (from >= to) {
            adapter.getLoadMoreModule().loadMoreEnd(true);
            return;
        }
        // The slice is copied so the rows are not a live view over the caller's list.
        List<Video> part = new ArrayList<>(allVideos.subList(from, to));
        results.addAll(part);
        adapter.addData(part);
        currentPage = page + 1;
        if (to >= allVideos.size()) {
            adapter.getLoadMoreModule().loadMoreEnd(true);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /** Cells of the video grid: cover and title. */
    static final class VideoAdapter extends BaseQuickAdapter<Video, BaseViewHolder> implements LoadMoreModule {
        VideoAdapter() {
            super(R.layout.item_search_result, new ArrayList<>());
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, Video video) {
            holder.setText(R.id.tv_title, video.getTitle());
            ImageView cover = holder.getView(R.id.iv_cover);
            List<String> covers = video.getCover();
            // A missing cover clears the image so a recycled cell does not keep an earlier video's
            // picture; otherwise only the first cover URL is loaded.
            if (covers == null || covers.isEmpty()) {
                cover.setImageDrawable(null);
            } else {
                Glide.with(cover).load(covers.get(0)).into(cover);
            }
        }
    }
}
