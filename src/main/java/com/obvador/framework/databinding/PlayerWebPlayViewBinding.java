/*
 * Binds the web play layout, whose FrameLayout root has a single required child, the status
 * button. With only one lookup, bind uses no labeled block. It checks the result directly and
 * throws with the ID's resource name if the view is missing.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvador.framework.R;

public final class PlayerWebPlayViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView statusBtn;

  private PlayerWebPlayViewBinding(@NonNull FrameLayout rootView, @NonNull TextView statusBtn) {
    this.rootView = rootView;
    this.statusBtn = statusBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerWebPlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerWebPlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate detached so bind receives the layout root. Attach manually only when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.player_web_play_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerWebPlayViewBinding bind(@NonNull View rootView) {
    // findChildViewById returns null when the root is not a ViewGroup, so that case also ends in
    // the missing-ID error.
    int id = R.id.status_btn;
    TextView statusBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (statusBtn == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must itself be a FrameLayout, otherwise this cast throws ClassCastException.
    return new PlayerWebPlayViewBinding((FrameLayout) rootView, statusBtn);
  }
}
