/*
 * Binds the fragment_tiktok layout, whose FrameLayout root holds one ViewPager2. With a single
 * view, bind needs no labeled block and throws at the point where the lookup fails.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.obvador.framework.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentTiktokBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 vp;

  private FragmentTiktokBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.vp = vp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, not attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the addView below attaches the root when asked and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tiktok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiktokBinding bind(@NonNull View rootView) {
    // Uses R.id.vp directly, since there is no sequence of lookups whose failing id must be
    // tracked.
    ViewPager2 vp = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.vp);
    if (vp == null) {
      // The message carries vp's resource name, resolved from the root's Resources.
      String missingId = rootView.getResources().getResourceName(R.id.vp);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The FrameLayout cast means a root of another type throws ClassCastException even after vp
    // was found.
    return new FragmentTiktokBinding((FrameLayout) rootView, vp);
  }
}
