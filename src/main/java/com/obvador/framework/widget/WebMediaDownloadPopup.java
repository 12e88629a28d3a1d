/*
 * A bottom sheet at 70% of the screen height that lists the items list in a single vertical column
 * and passes taps to itemClickListener. Both fields are read only in onCreate. They must be set
 * before the popup is created for the list and the tap handler to take effect.
 */
package com.obvador.framework.widget;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obvador.framework.R;
import com.obvador.framework.widget.layoutmanager.LinearLayoutManagerWrapper;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;

import unnamed.MediaDownloadAdapter;
import unnamed.ScreenUtils;

public final class WebMediaDownloadPopup extends BottomPopupView {
    public RecyclerView recyclerView;
    public LinearLayoutManagerWrapper layoutManager;
    public MediaDownloadAdapter adapter;
    public ArrayList items = new ArrayList<>();
    /** Told of the row tapped (AgentWebFragment: that media is checked for download). */
    public OnItemClickListener itemClickListener;

    public WebMediaDownloadPopup(Context ctx) {
        super(ctx);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.web_media_download_popup;
    }

    @Override
    public int getMaxHeight() {
        return (int) ((float) ScreenUtils.getScreenHeight(this.getContext()) * 0.7F);
    }

    @Override
    public int getPopupHeight() {
        return (int) ((float) ScreenUtils.getScreenHeight(this.getContext()) * 0.7F);
    }

    @Override
    public final void onCreate() {
        this.recyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);
        // The adapter starts with its own empty list and is switched to items once the
        // RecyclerView is attached.
        this.adapter = new MediaDownloadAdapter(new ArrayList<>());
        LinearLayoutManagerWrapper wrapper = this.layoutManager = new LinearLayoutManagerWrapper(this.getContext());
        this.recyclerView.setLayoutManager(wrapper);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setNewInstance(this.items);
        // This uses the field's value at this moment, so assigning itemClickListener later does
        // not reach the adapter.
        this.adapter.setOnItemClickListener(this.itemClickListener);
    }
}
