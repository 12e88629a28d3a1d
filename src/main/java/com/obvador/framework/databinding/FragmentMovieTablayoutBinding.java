/*
 * Binds the fragment_movie_tablayout layout, whose root LinearLayout holds an ImageButton, a
 * MagicIndicator and a ViewPager2. Both inflate overloads end in bind. bind looks the three views
 * up in order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException carrying the missing view's resource name.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.obvador.framework.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentMovieTablayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton cateMenu;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; instances come only from bind, after each view has been found.
   */
  private FragmentMovieTablayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton cateMenu, @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cateMenu = cateMenu;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout attributes get no container to build layout params from, and
    // the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the root's layout attributes, while false defers
    // attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_movie_tablayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieTablayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps straight to the throw below, with id still holding the id that failed.
    missingId: {
      id = R.id.cate_menu;
      ImageButton cateMenu = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (cateMenu == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException here
      // even after all three lookups succeeded.
      return new FragmentMovieTablayoutBinding((LinearLayout) rootView, cateMenu, magicIndicator,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
