/*
 * Binds the fragment_top layout: a root LinearLayout, also exposed as lyMain, holding a
 * MagicIndicator, a RecyclerView and a SwipeRefreshLayout. bind looks up the three children in
 * that order. It builds the binding when all three exist and otherwise throws a
 * NullPointerException naming the first one it missed.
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

import com.obvador.framework.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root cast.
   */
  @NonNull
  public final LinearLayout lyMain;

  @NonNull
  public final MagicIndicator magicTheme;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentTopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyMain,
      @NonNull MagicIndicator magicTheme, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.lyMain = lyMain;
    this.magicTheme = magicTheme;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes become layout params, while the root is
    // attached only by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below reaches the throw with id set to the lookup that returned null.
    missingId: {
      // Runs before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // before id is ever assigned.
      LinearLayout lyMain = (LinearLayout) rootView;

      id = R.id.magic_theme;
      MagicIndicator magicTheme = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (magicTheme == null) {
        break missingId;
      }

      // Example: if magic_theme exists but recyclerView does not, id equals R.id.recyclerView when
      // the break occurs, and the message names recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new FragmentTopBinding((LinearLayout) rootView, lyMain, magicTheme, recyclerView,
          refreshLayout);
    }
    // getResourceName gives the readable name of the id that failed, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
