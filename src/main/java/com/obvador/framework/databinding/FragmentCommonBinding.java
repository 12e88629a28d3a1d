/*
 * Binds the fragment_common layout to an immutable object. Its FrameLayout root doubles as lyMain,
 * and it holds six children found by ID. inflate inflates the layout detached and hands the root
 * to bind. bind then checks each child in order, and either builds the binding or throws naming
 * the first missing ID.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvador.framework.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCommonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton btnTop;

  /**
   * Always the same object as the root returned by getRoot, because bind assigns the cast root to
   * both.
   */
  @NonNull
  public final FrameLayout lyMain;

  @NonNull
  public final LinearLayout lyTop;

  @NonNull
  public final MagicIndicator magicTheme;

  @NonNull
  public final RecyclerView recyclerDay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentCommonBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton btnTop, @NonNull FrameLayout lyMain,
      @NonNull LinearLayout lyTop, @NonNull MagicIndicator magicTheme,
      @NonNull RecyclerView recyclerDay, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnTop = btnTop;
    this.lyMain = lyMain;
    this.lyTop = lyTop;
    this.magicTheme = magicTheme;
    this.recyclerDay = recyclerDay;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false), which returns a root that is not attached to
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the layout root instead of parent, and bind
    // needs the layout root.
    View root = inflater.inflate(R.layout.fragment_common, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the code after the labeled block reports exactly the ID whose
    // view came back null.
    int id;
    missingId: {
      id = R.id.btn_top;
      FloatingActionButton btnTop = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

      // The root view itself is the main layout.
      FrameLayout lyMain = (FrameLayout) rootView;

      // lyMain above needs no null check because findChildViewById searches only descendants, so
      // lyMain takes the root itself. A root that is not a FrameLayout throws ClassCastException
      // at that cast, before ly_top is ever searched.
      id = R.id.ly_top;
      LinearLayout lyTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.magic_theme;
      MagicIndicator magicTheme = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (magicTheme == null) {
        break missingId;
      }

      id = R.id.recycler_day;
      RecyclerView recyclerDay = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerDay == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentCommonBinding((FrameLayout) rootView, btnTop, lyMain, lyTop, magicTheme,
          recyclerDay, recyclerView, refreshLayout);
    }
    // For example, if magic_theme is absent, id holds R.id.magic_theme and the message ends with a
    // resource name ending in id/magic_theme. The recycler_day, recycler_view and refreshLayout
    // lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
