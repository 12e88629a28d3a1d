/*
 * Lays out rows exactly as LinearLayoutManager does. The one change is that a layout pass which
 * throws IndexOutOfBoundsException is logged through Timber instead of crashing the app.
 */
package com.obvador.framework.widget.stickheader;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list layout for adapters with section headers (StickyHeaderSource). T is the adapter
 * type the screen pairs it with. The headers are laid out in place and scroll with the list.
 */
public class StickyHeadersLinearLayoutManager<T> extends LinearLayoutManager {
    public StickyHeadersLinearLayoutManager(Context context) {
        super(context);
    }

    public StickyHeadersLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught; any other exception from the layout pass still
        // propagates.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            timber.log.Timber.e(e);
        }
    }
}
