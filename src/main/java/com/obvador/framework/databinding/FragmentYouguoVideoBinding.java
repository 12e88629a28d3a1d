/*
 * Binds the fragment_youguo_video layout to a holder with a FloatingActionButton, a RecyclerView
 * and a SwipeRefreshLayout. Callers use inflate to create the tree, or bind to wrap a tree that is
 * already inflated. Both paths end in bind, which must find all three ids below the root before it
 * constructs the holder. A missing id ends in a NullPointerException that carries that id's
 * resource name.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.fragment_youguo_video: a FrameLayout root with a top button, a list and its
 * pull-to-refresh container. All three are required.
 */
public final class FragmentYouguoVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot; the three public fields are descendants of it, found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton btnTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentYouguoVideoBinding(@NonNull FrameLayout rootView,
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
  public static FragmentYouguoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are dropped and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYouguoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_youguo_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root whether or not it was attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentYouguoVideoBinding bind(@NonNull View rootView) {
    // Holds the id last looked up, so the exception names the first view not found, checked in the
    // order btn_top, recycler_view, refreshLayout.
    int id;
    missingId: {
      id = R.id.btn_top;
      // If a view with this id exists but is not a FloatingActionButton, the cast throws
      // ClassCastException instead of the missing-view exception.
      FloatingActionButton btnTop = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This layout uses the camelCase id refreshLayout, unlike the refresh_layout id in
      // WebMediaListBinding.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all three views were found. Throws ClassCastException if the root is not
      // a FrameLayout.
      return new FragmentYouguoVideoBinding((FrameLayout) rootView, btnTop, recyclerView,
          refreshLayout);
    }
    // getResourceName returns the qualified package:type/entry form, so the message names the
    // exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
