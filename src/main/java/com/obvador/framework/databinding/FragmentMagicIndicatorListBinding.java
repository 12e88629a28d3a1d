/*
 * Binds the fragment_magic_indicator_list layout, whose root is a LinearLayout, to typed fields
 * for a top LinearLayout, a MagicIndicator, a RecyclerView and a SwipeRefreshLayout. bind takes
 * lyMain from the root itself and looks up the other four views by id in order. It then either
 * throws with the first missing id's resource name or builds the binding through the private
 * constructor.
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

public final class FragmentMagicIndicatorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This refers to the same object as rootView, because bind assigns the cast root to it rather
   * than looking up a child. getRoot() and lyMain are therefore interchangeable.
   */
  @NonNull
  public final LinearLayout lyMain;

  @NonNull
  public final LinearLayout lyTop;

  @NonNull
  public final MagicIndicator magicTheme;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentMagicIndicatorListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyMain, @NonNull LinearLayout lyTop,
      @NonNull MagicIndicator magicTheme, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.lyMain = lyMain;
    this.lyTop = lyTop;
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
  public static FragmentMagicIndicatorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMagicIndicatorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params derived from parent,
    // while the inflated view stays the return value. addView below then attaches it, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_magic_indicator_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMagicIndicatorListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before the missing-view check runs. The root cannot be missing, so this
      // step sets no id.
      LinearLayout lyMain = (LinearLayout) rootView;
      id = R.id.lyTop;
      LinearLayout lyTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyTop == null) {
        break missingId;
      }

      id = R.id.magicTheme;
      MagicIndicator magicTheme = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (magicTheme == null) {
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

      // The root is passed twice, once as rootView and once as lyMain.
      return new FragmentMagicIndicatorListBinding((LinearLayout) rootView, lyMain, lyTop,
          magicTheme, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
