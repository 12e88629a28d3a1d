/*
 * Binds the fragment_movie_home layout, whose root is a FrameLayout, to three typed fields: a
 * FloatingActionButton, a RecyclerView and a SwipeRefreshLayout. The inflate methods create the
 * layout and hand it to bind, which checks the three ids in order and either builds the instance
 * or throws for the first one missing.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvador.framework.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentMovieHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton btnTop;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The detail binding types R.id.refresh_layout as a NestedScrollView; here the home layout must
   * hold a SwipeRefreshLayout under that id, or the cast in bind fails.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentMovieHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton btnTop, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnTop = btnTop;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added only after inflation when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_movie_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_top;
      FloatingActionButton btnTop = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The FrameLayout cast on the root comes last, so a wrong root type shows up only after all
      // three children were found.
      return new FragmentMovieHomeBinding((FrameLayout) rootView, btnTop, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
