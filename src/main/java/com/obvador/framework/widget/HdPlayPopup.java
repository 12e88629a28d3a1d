/*
 * Centered dialog with two grids: a four-column grid of play sources and a two-column grid of
 * quality entries. It also has download and play buttons. The source grid is filled from the media
 * list with the first source preselected. The quality grid starts empty, and the listeners
 * attached to it and to the buttons are built around this popup. onCreate also ties a device
 * listener to the download manager singleton. It first replays the stored tasks to that listener
 * on the main thread, then registers it. onDismiss unregisters it under the same lock.
 */
package com.obvador.framework.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvador.framework.R;
import com.obvador.framework.widget.layoutmanager.GridLayoutManagerWrapper;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.DownloadButtonClickListener;
import unnamed.DownloadDatabase;
import unnamed.DownloadManager;
import org.fourthline.cling.model.meta.Device;
import unnamed.DownloadTaskRunnable;
import unnamed.HdAdapter;
import unnamed.ListenerDispatcher;
import unnamed.Media;
import unnamed.MediaSelectListener;
import unnamed.PlayButtonClickListener;
import unnamed.PlayerSourceAdapter;
import unnamed.CastDeviceListener;
import unnamed.ScreenUtils;
import unnamed.SourceItemClickListener;

public final class HdPlayPopup extends CenterPopupView {
    public static final int DEFAULT_FLAG = 0;

    public MediaSelectListener mediaSelectListener;
    public List<Media> mediaList;
    public RecyclerView sourceRecyclerView;
    public RecyclerView hdRecyclerView;
    public PlayerSourceAdapter sourceAdapter;
    public HdAdapter hdAdapter;
    public GridLayoutManagerWrapper hdLayoutManager;
    public GridLayoutManagerWrapper sourceLayoutManager;
    public CastDeviceListener listener;

    public HdPlayPopup(@NonNull Context context) {
        super(context);
    }

    public HdPlayPopup(Activity context, MediaSelectListener mediaSelectListener, @NonNull List<Media> media) {
        super(context);
        this.mediaSelectListener = mediaSelectListener;
        this.mediaList = media;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.hd_play_popup;
    }

    /**
     * Minimum size is 70% of screen width by 90% of screen height; on 1080 by 2400 pixels that is
     * 756 by 2160.
     */
    @Override
    public int getMinimumWidth() {
        return (int) (ScreenUtils.getScreenWidth(getContext()) * 0.7f);
    }

    @Override
    public int getMinimumHeight() {
        return (int) (ScreenUtils.getScreenHeight(getContext())*0.9f);
    }

    @Override
    public final void onCreate() {
        sourceRecyclerView = findViewById(R.id.playSourceList);
        sourceAdapter = new PlayerSourceAdapter(new ArrayList<Media>());
        sourceLayoutManager = new GridLayoutManagerWrapper(getContext(), 4);//一行显示4个子项
        sourceRecyclerView.setLayoutManager(sourceLayoutManager);
        sourceRecyclerView.setAdapter(sourceAdapter);
        sourceAdapter.addChildClickViewIds(R.id.item_name);
        sourceAdapter.setOnItemClickListener(new SourceItemClickListener(this, 5));
        sourceAdapter.setList(mediaList);
        // Index 0 is selected after the list is set, so the first source shows as chosen when the
        // dialog opens.
        sourceAdapter.setSelectedIndex(0);
        hdRecyclerView = findViewById(R.id.item_list);
        // Starts empty; only the listener objects built with this popup can fill it, and onCreate
        // never does.
        hdAdapter = new HdAdapter(new ArrayList<>());
        hdLayoutManager = new GridLayoutManagerWrapper(getContext(), 2);//一行显示2个子项
        hdAdapter.addChildClickViewIds(R.id.item_panel);
        hdAdapter.setOnItemClickListener(new ListenerDispatcher(this, 8));
        findViewById(R.id.btn_download).setOnClickListener(new DownloadButtonClickListener(this, 5));
        hdRecyclerView.setLayoutManager(hdLayoutManager);
        hdRecyclerView.setAdapter(hdAdapter);
        // Built once per onCreate; the same instance has to be removed in onDismiss, so it is kept
        // in a field.
        listener = new CastDeviceListener(this);
        // register the listener and hand it the tasks already stored
        DownloadManager downloadManager = DownloadManager.Holder.instance;
        DownloadDatabase database = downloadManager.database;
        // Stored tasks are replayed only when the manager has a database. With no query key every
        // task is read; otherwise only the tasks stored under that key are read.
        if (database != null) {
            Collection<Device<?, ?, ?>> tasks;
            if (downloadManager.queryKey == null) {
                tasks = database.taskDao().getAllTasks();
            } else {
                tasks = database.taskDao().getTasksByKey(downloadManager.queryKey);
            }
            // An empty or null result means no replay at all, so the listener gets no initial
            // call.
            if (tasks != null && tasks.size() > 0) {
                DownloadTaskRunnable runnable = new DownloadTaskRunnable(tasks, listener, 0);
                // The replay always runs on the main thread. It is posted to the manager's main
                // handler when called from another thread, and run at once when already on the
                // main thread.
                if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                    downloadManager.mainHandler.post(runnable);
                } else {
                    runnable.run();
                }
            }
        }
        // The list is shared with the manager, so adding and removing both take listenerLock. The
        // contains check stops a second onCreate from adding the same listener twice.
        synchronized (downloadManager.listenerLock) {
            if (!downloadManager.listeners.contains(listener)) {
                downloadManager.listeners.add(listener);
            }
        }
        findViewById(R.id.hd_play).setOnClickListener(new PlayButtonClickListener(this, 3));
    }

    @Override
    public final void onDismiss() {
        super.onDismiss();
        DownloadManager downloadManager = DownloadManager.Holder.instance;
        // Without this removal the manager's list would keep a reference to this popup's listener
        // after the dialog closes.
        synchronized (downloadManager.listenerLock) {
            downloadManager.listeners.remove(listener);
        }
    }

    @Override
    public final void onShow() {
        super.onShow();
    }
}
