/*
 * View binding for the shared list layout, a LinearLayout root wrapping a RecyclerView and a
 * SwipeRefreshLayout. bind treats lyMain as the root view itself, not a looked-up child. It then
 * finds the recycler view and the refresh layout in that order and throws on the first one
 * missing.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvador.framework.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCommonListBinding implements ViewBinding {
    /**
     * Same object as rootView; it is exposed as a public field, while rootView is reached only
     * through getRoot().
     */
    public final LinearLayout lyMain;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    private final LinearLayout rootView;

    private ActivityCommonListBinding(LinearLayout rootView, LinearLayout lyMain, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.lyMain = lyMain;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityCommonListBinding bind(View rootView) {
        // Unchecked cast: a root that is not a LinearLayout fails here, before any child lookup.
        LinearLayout lyMain = (LinearLayout) rootView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView != null) {
            // Found anywhere under the root, so the recycler view may sit inside the refresh
            // layout or beside it.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView,R.id.refresh_layout);
            if (refreshLayout != null) {
                return new ActivityCommonListBinding((LinearLayout) rootView, lyMain, recyclerView, refreshLayout);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.refresh_layout)));
        }
        // Example: with both IDs absent, only recycler_view is named, because it is checked first.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recycler_view)));
    }

    public static ActivityCommonListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCommonListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the root view, which bind then reuses as lyMain.
        View root = inflater.inflate(R.layout.activity_common_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
