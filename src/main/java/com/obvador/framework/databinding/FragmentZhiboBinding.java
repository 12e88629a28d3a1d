/*
 * Wraps the fragment_zhibo layout, whose root is itself the SwipeRefreshLayout, and exposes the
 * RecyclerView inside it. inflate creates the tree detached, adds it to parent on request, and
 * calls bind. bind looks up only recycler_view and then casts the root.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvador.framework.R;

/** Binding for R.layout.fragment_zhibo: the live list, a SwipeRefreshLayout root around a RecyclerView. */
public final class FragmentZhiboBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentZhiboBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZhiboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZhiboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_zhibo, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZhiboBinding bind(@NonNull View rootView) {
    // Only one child needs a lookup, so the check throws directly without a labeled block.
    int id = R.id.recycler_view;
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a SwipeRefreshLayout throws ClassCastException, but only after
    // recycler_view has been found.
    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;
    // The same object fills both rootView and refreshLayout, so getRoot() and refreshLayout always
    // refer to one view.
    return new FragmentZhiboBinding(refreshLayout, recyclerView, refreshLayout);
  }
}
