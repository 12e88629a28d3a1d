/*
 * Inflates activity_other_source_search without a parent and looks up its three views by id once.
 * There is no bind or parent overload, and findViewById gives null for an id the layout lacks.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.mancj.materialsearchbar.MaterialSearchBar;
import com.obvador.framework.R;

/** Binds activity_other_source_search: the search bar, the pull-to-refresh layout and the result list. */
public final class ActivityOtherSourceSearchBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final MaterialSearchBar searchBar;

    private ActivityOtherSourceSearchBinding(View root) {
        // The cast throws ClassCastException unless the layout's root is a LinearLayout.
        this.rootView = (LinearLayout) root;
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.refreshLayout = root.findViewById(R.id.refreshLayout);
        this.searchBar = root.findViewById(R.id.searchBar);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityOtherSourceSearchBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not turned into layout params; the
        // activity gets this bare root from createContentView.
        View root = inflater.inflate(R.layout.activity_other_source_search, null, false);
        return new ActivityOtherSourceSearchBinding(root);
    }
}
