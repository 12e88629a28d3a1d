/*
 * Binds the layout_dialog_loading layout: a FrameLayout root holding a Lottie animation view and
 * two TextViews. Both inflate overloads end in bind. bind looks up the three children by id and
 * builds the binding only if all are present. Otherwise it throws with the first missing view's
 * resource name.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.obvador.framework.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LayoutDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A LottieAnimationView from the Lottie library. bind only finds it; starting or stopping the
   * animation is left to the caller.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView showMessage;

  @NonNull
  public final TextView website;

  private LayoutDialogLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView showMessage,
      @NonNull TextView website) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.showMessage = showMessage;
    this.website = website;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView, gives the same result as attaching during
    // inflation when a parent is supplied.
    View root = inflater.inflate(R.layout.layout_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run as animation_view, show_message, website. The first one that returns null
      // decides which id is reported.
      id = R.id.animation_view;
      LottieAnimationView animationView =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.show_message;
      TextView showMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (showMessage == null) {
        break missingId;
      }

      id = R.id.website;
      TextView website = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. A different root element type in the layout throws here.
      return new LayoutDialogLoadingBinding((FrameLayout) rootView, animationView, showMessage,
          website);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
