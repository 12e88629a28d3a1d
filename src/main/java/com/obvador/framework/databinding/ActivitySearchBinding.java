/*
 * Inflates activity_search and looks up its five views by id into final fields, and fails at once
 * when any of them is absent. Both inflate overloads end in bind, which casts the root to
 * LinearLayout. The resource ids use underscores (ly_douban, search_bar) while the fields use
 * camel case, so a renamed id breaks the lookup rather than the field name. The labelled block
 * stores each id before its lookup, so a null result breaks out with id naming the missing view.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mancj.materialsearchbar.MaterialSearchBar;
import com.obvador.framework.R;

/** Holds the views of the search result screen (activity_search): the search bar, the Douban and small-video entries and the refreshable result list. */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyDouban;

  @NonNull
  public final LinearLayout lySmallVideo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialSearchBar searchBar;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyDouban,
      @NonNull LinearLayout lySmallVideo, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull MaterialSearchBar searchBar) {
    this.rootView = rootView;
    this.lyDouban = lyDouban;
    this.lySmallVideo = lySmallVideo;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false lets parent supply layout params while bind always gets the inflated
    // view itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss, so only the first absent view is
    // reported even if several are missing.
    missingId: {
      id = R.id.ly_douban;
      LinearLayout lyDouban = ViewBindings.findChildViewById(rootView, id);
      if (lyDouban == null) {
        break missingId;
      }
      id = R.id.ly_small_video;
      LinearLayout lySmallVideo = ViewBindings.findChildViewById(rootView, id);
      if (lySmallVideo == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.search_bar;
      MaterialSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivitySearchBinding((LinearLayout) rootView, lyDouban, lySmallVideo, recyclerView,
          refreshLayout, searchBar);
    }
    // If refresh_layout is absent, id is R.id.refresh_layout here and the exception names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
