/*
 * Turns the activity_search_suggest layout into a typed holder of its three required child views.
 * Either inflate overload builds the view tree and hands its root to bind. bind finds each child
 * by id in a fixed order and either returns a new instance or throws, naming the first id it did
 * not find. The root must be a FrameLayout.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lujun.androidtagview.TagContainerLayout;

import com.mancj.materialsearchbar.MaterialSearchBar;
import com.obvador.framework.R;

/** Holds the views of the search entry screen (activity_search_suggest): the search bar, the hot-keyword tags and the recent-search tags. */
public final class ActivitySearchSuggestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialSearchBar searchBar;

  @NonNull
  public final TagContainerLayout tagHotKey;

  @NonNull
  public final TagContainerLayout tagLastSearch;

  private ActivitySearchSuggestBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialSearchBar searchBar, @NonNull TagContainerLayout tagHotKey,
      @NonNull TagContainerLayout tagLastSearch) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.tagHotKey = tagHotKey;
    this.tagLastSearch = tagLastSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater ignores the layout_ attributes on the root element, and the
    // view is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return the parent rather than
    // the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_search_suggest, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the one-argument overload passes null only together with
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchSuggestBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.search_bar;
      MaterialSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      id = R.id.tag_hot_key;
      TagContainerLayout tagHotKey = ViewBindings.findChildViewById(rootView, id);
      if (tagHotKey == null) {
        break missingId;
      }
      id = R.id.tag_last_search;
      TagContainerLayout tagLastSearch = ViewBindings.findChildViewById(rootView, id);
      if (tagLastSearch == null) {
        break missingId;
      }
      return new ActivitySearchSuggestBinding((FrameLayout) rootView, searchBar, tagHotKey,
          tagLastSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
