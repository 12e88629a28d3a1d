/*
 * View binding for veil_item_layout, whose root is itself a VeilLayout, so rootView and
 * itemVeilLayoutMain hold the same object. inflate builds the view and hands it to bind, which
 * only checks the view and casts it.
 */
package com.skydoves.androidveil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.skydoves.androidveil.R;
import com.skydoves.androidveil.VeilLayout;

import androidx.viewbinding.ViewBinding;

public final class VeilItemLayoutBinding implements ViewBinding {
  @NonNull
  private final VeilLayout rootView;

  @NonNull
  public final VeilLayout itemVeilLayoutMain;

  private VeilItemLayoutBinding(@NonNull VeilLayout rootView,
      @NonNull VeilLayout itemVeilLayoutMain) {
    this.rootView = rootView;
    this.itemVeilLayoutMain = itemVeilLayoutMain;
  }

  @Override
  @NonNull
  public VeilLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VeilItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VeilItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand when attachToParent is true, so bind receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.veil_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VeilItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a VeilLayout fails here with a ClassCastException.
    VeilLayout itemVeilLayout = (VeilLayout) rootView;

    return new VeilItemLayoutBinding((VeilLayout) rootView, itemVeilLayout);
  }
}
