/*
 * Lets GridLayoutManager do each layout pass and steps in only when that pass throws
 * IndexOutOfBoundsException, logging it through Timber instead of letting it propagate.
 */
package com.obvador.framework.widget.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * GridLayoutManager that survives the adapter changing under a layout pass: the
 * "Inconsistency detected" IndexOutOfBoundsException is dropped instead of crashing the screen.
 */
public class GridLayoutManagerWrapper extends GridLayoutManager {
    public GridLayoutManagerWrapper(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Any other exception still propagates; a pass that throws this one stops wherever it got
        // to.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            timber.log.Timber.e(e);
        }
    }
}
