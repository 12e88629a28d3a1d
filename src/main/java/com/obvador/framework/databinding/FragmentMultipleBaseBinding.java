/*
 * Binds the fragment_multiple_base layout: a root LinearLayout with a nested LinearLayout,
 * lyBanner, and a ViewPager2. bind fetches both by id before the private constructor runs, and a
 * missing one aborts binding with a NullPointerException naming it.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.obvador.framework.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentMultipleBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyBanner;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMultipleBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyBanner, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.lyBanner = lyBanner;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultipleBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultipleBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, passing parent for layout params only; the addView below attaches the
    // root when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_multiple_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultipleBaseBinding bind(@NonNull View rootView) {
    int id;
    // ly_banner is checked first, so if both views are missing, the message names ly_banner.
    missingId: {
      id = R.id.ly_banner;
      LinearLayout lyBanner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyBanner == null) {
        break missingId;
      }

      // Same R.id.view_pager resource as in the tab layout binding; each binding searches only
      // under its own root, so the two layouts can reuse the id.
      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast on the root throws ClassCastException if the layout's root is of
      // another type.
      return new FragmentMultipleBaseBinding((LinearLayout) rootView, lyBanner, viewPager);
    }
    // id still holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
