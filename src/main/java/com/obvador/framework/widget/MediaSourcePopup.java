/*
 * Side drawer for picking a play source from a three-column grid. It also has a switch for
 * automatic playback. The caller supplies the sources, the index to highlight, a set of
 * already-selected indices and a click callback. onCreate copies the indices into the adapter's
 * own selection list and highlights the given index. It sets the switch from the app state and
 * scrolls the grid to the highlighted source.
 */
package com.obvador.framework.widget;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvador.framework.R;
import com.obvador.framework.widget.layoutmanager.GridLayoutManagerWrapper;
import com.kyleduo.switchbutton.SwitchButton;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppState;
import unnamed.Media;
import unnamed.MediaSourceItemClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.PlayerSourceAdapter;
import unnamed.SwitchCheckListener;

public class MediaSourcePopup extends DrawerPopupView {

    public RecyclerView recyclerView;
    public GridLayoutManagerWrapper layoutManager;
    public PlayerSourceAdapter sourceAdapter;
    public int initialPosition;
    public List<Media> mediaList = new ArrayList<>();
    public OnItemClickListener itemClickListener;
    /**
     * Indices copied into the adapter in onCreate; later changes to this list after onCreate do
     * not reach the adapter.
     */
    public List<Integer> selectedIndices = new ArrayList<>();
    public SwitchButton enableSwitch;

    public MediaSourcePopup(@NonNull Context context) {
        super(context);
    }

    public MediaSourcePopup(@NonNull Context context, List<Media> mediaData, int position, OnItemClickListener itemClickListener, List<Integer> selectedPositions) {
        super(context);
        this.mediaList = mediaData;
        this.initialPosition = position;
        this.itemClickListener = itemClickListener;
        this.selectedIndices = selectedPositions;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.source_index_drawer;
    }

    @Override
    public final void onCreate() {
        recyclerView = findViewById(R.id.recyclerView);
        enableSwitch = findViewById(R.id.switch_btn);
        sourceAdapter = new PlayerSourceAdapter(mediaList);
        layoutManager = new GridLayoutManagerWrapper(getContext(), 3);
        sourceAdapter.addChildClickViewIds(R.id.item_name);
        // Clicks go to a listener object built with this popup rather than straight to
        // itemClickListener.
        sourceAdapter.setOnItemClickListener(new MediaSourceItemClickListener(this, 7));
        sourceAdapter.setSelectedIndex(this.initialPosition);
        // Cleared before adding so the adapter's selection holds exactly the caller's indices,
        // with no leftovers from earlier use of the adapter.
        sourceAdapter.getSelectedPositions().clear();
        sourceAdapter.getSelectedPositions().addAll(this.selectedIndices);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(sourceAdapter);
        // The switch shows the current auto-play value before its listener is attached, so setting
        // it here does not trigger that listener.
        enableSwitch.setChecked(AppState.instance.isAutoPlay());
        enableSwitch.setOnCheckedChangeListener(SwitchCheckListener.instance);
        //Scroll to a specific position
        if (initialPosition != -1) {
            recyclerView.scrollToPosition(initialPosition);
            layoutManager.scrollToPositionWithOffset(initialPosition, 0);
        }
    }
}
