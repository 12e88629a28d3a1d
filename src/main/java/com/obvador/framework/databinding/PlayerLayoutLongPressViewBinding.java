/*
 * Wraps the long-press layout, whose FrameLayout root has no child views to bind, so bind only
 * checks and casts the root.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.obvador.framework.R;

public final class PlayerLayoutLongPressViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PlayerLayoutLongPressViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutLongPressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutLongPressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_layout_long_press_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutLongPressViewBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, so a null root is rejected here with an
    // exception whose message names the parameter, before the cast below runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed. A root that is not a FrameLayout throws ClassCastException.
    return new PlayerLayoutLongPressViewBinding((FrameLayout) rootView);
  }
}
