/*
 * A side drawer that shows the items list in a three-column grid. It always selects the first
 * entry and scrolls to it when created. items starts empty, and whatever it holds when onCreate
 * runs is the list the adapter is built on.
 */
package com.obvador.framework.widget;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.obvador.framework.R;
import com.obvador.framework.widget.layoutmanager.GridLayoutManagerWrapper;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.ArrayList;

import unnamed.VideoIndexAdapter;
import unnamed.VideoIndexClickListener;

public class TvVideoIndexPopup extends DrawerPopupView {
    public static final int ZERO;
    public RecyclerView recyclerView;
    public VideoIndexAdapter adapter;
    public GridLayoutManagerWrapper layoutManager;
    public ArrayList items = new ArrayList<>();

    public TvVideoIndexPopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.media_index_drawer;
    }

    @Override
    public final void onCreate() {
        this.recyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);
        this.adapter = new VideoIndexAdapter(this.items);
        this.layoutManager = new GridLayoutManagerWrapper(this.getContext(), 3);
        this.adapter.setEmptyView(R.id.item_name);
        VideoIndexAdapter indexAdapter = this.adapter;
        indexAdapter.setOnItemClickListener(new VideoIndexClickListener(this, 7));
        // Selects the first item and refreshes the previously selected one.
        int previousPosition = indexAdapter.selectedPosition;
        indexAdapter.selectedPosition = 0;
        indexAdapter.notifyItemChanged(previousPosition);
        indexAdapter.notifyItemChanged(indexAdapter.selectedPosition);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // Both calls scroll to the top; the second also aligns item 0 with the top edge.
        this.recyclerView.scrollToPosition(0);
        this.layoutManager.scrollToPositionWithOffset(0, 0);
    }

    @Override
    public final void onDismiss() {
        super.onDismiss();
    }

    @Override
    public final void onShow() {
        super.onShow();
    }

    static {
        ZERO = 0;
    }
}
