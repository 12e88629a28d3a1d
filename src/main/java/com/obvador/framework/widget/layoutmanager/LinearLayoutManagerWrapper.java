/*
 * Lets LinearLayoutManager do each layout pass and steps in only when it throws
 * IndexOutOfBoundsException, logging it through Timber instead of letting it propagate; both
 * constructors pass straight through to the parent.
 */
package com.obvador.framework.widget.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that survives the adapter changing under a layout pass: the
 * "Inconsistency detected" IndexOutOfBoundsException is dropped instead of crashing the screen.
 */
public class LinearLayoutManagerWrapper extends LinearLayoutManager {
    public LinearLayoutManagerWrapper(Context context) {
        super(context);
    }

    public LinearLayoutManagerWrapper(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only this one exception type is caught; a pass that throws it stops part way, and the
        // rest of that pass is not redone here.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            timber.log.Timber.e(e);
        }
    }
}
