/*
 * Binds the meta_movie_player layout, a FrameLayout root holding an ad container, a Lottie
 * animation view, a loading frame, a lock image and two text views for a message and a speed
 * value. inflate creates the tree and passes it to bind. bind resolves the six ids in declaration
 * order, breaking to a single error path at the first miss, which throws a NullPointerException
 * with the missing resource name. Only a fully resolved tree reaches the private constructor, so
 * all fields of an instance are non-null.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvador.framework.R;

public final class MetaMoviePlayerBinding implements ViewBinding {
  /**
   * Private root returned by getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  /**
   * Typed as the Lottie library's LottieAnimationView, so bind casts the found view to that class.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final TextView showMessage;

  @NonNull
  public final TextView speedTv;

  private MetaMoviePlayerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adLayout,
      @NonNull LottieAnimationView animationView, @NonNull FrameLayout loading,
      @NonNull ImageView lock, @NonNull TextView showMessage, @NonNull TextView speedTv) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.animationView = animationView;
    this.loading = loading;
    this.lock = lock;
    this.showMessage = showMessage;
    this.speedTv = speedTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetaMoviePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetaMoviePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; the view is attached afterwards, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.meta_movie_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetaMoviePlayerBinding bind(@NonNull View rootView) {
    // Set just before each break so the error path knows which view was absent.
    int missingId;
    missingId: {
      final int id_ad_layout = R.id.adLayout;

      final FrameLayout adLayout;

      // The lookup runs over the root's descendants rather than the root itself.
      adLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id_ad_layout);
      if (adLayout == null) {
        missingId = id_ad_layout;

        break missingId;
      }
      final int id_animation_view = R.id.animation_view;

      final LottieAnimationView animationView;

      // A view with this id that is not a LottieAnimationView throws ClassCastException instead of
      // being reported as missing.
      animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id_animation_view);
      if (animationView == null) {
        missingId = id_animation_view;

        break missingId;
      }
      final int id_loading = R.id.loading;

      final FrameLayout loading;

      loading = (FrameLayout) ViewBindings.findChildViewById(rootView, id_loading);
      if (loading == null) {
        missingId = id_loading;

        break missingId;
      }
      final int id_lock = R.id.lock;

      final ImageView lock;

      lock = (ImageView) ViewBindings.findChildViewById(rootView, id_lock);
      if (lock == null) {
        missingId = id_lock;

        break missingId;
      }
      final int id_show_message = R.id.show_message;

      final TextView showMessage;

      showMessage = (TextView) ViewBindings.findChildViewById(rootView, id_show_message);
      if (showMessage == null) {
        missingId = id_show_message;

        break missingId;
      }
      final int id_speed_tv = R.id.speedTv;

      final TextView speedTv;

      // The last check: speedTv is searched for only after the other five are found.
      speedTv = (TextView) ViewBindings.findChildViewById(rootView, id_speed_tv);
      if (speedTv == null) {
        missingId = id_speed_tv;

        break missingId;
      }
      // The FrameLayout cast of the root happens only here, after every lookup has succeeded.
      return new MetaMoviePlayerBinding((FrameLayout) rootView, adLayout, animationView, loading,
          lock, showMessage, speedTv);
    }
    // The report covers one id only: with adLayout and lock both absent, the message names
    // adLayout.
    final String resourceName = rootView.getResources().getResourceName(missingId);

    final String message = "Missing required view with ID: ".concat(resourceName);

    throw new NullPointerException(message);
  }
}
