/*
 * Gives typed access to the live control layout, a FrameLayout root holding five required child
 * views. Either inflate overload ends in bind, which resolves the children one at a time in a
 * fixed order and stops at the first one that is absent. A layout change that drops or renames an
 * ID therefore fails here rather than later, when a field is used.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvador.framework.R;

public final class PlayerLayoutLiveControlViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final TextView tvSwitchVideo;

  private PlayerLayoutLiveControlViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull ImageView fullscreen,
      @NonNull ImageView ivPlay, @NonNull ImageView ivRefresh, @NonNull TextView tvSwitchVideo) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.fullscreen = fullscreen;
    this.ivPlay = ivPlay;
    this.ivRefresh = ivRefresh;
    this.tvSwitchVideo = tvSwitchVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutLiveControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: with no parent, the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutLiveControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_layout_live_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutLiveControlViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and a null result breaks out with id still
    // naming that view. For example, if iv_play is missing, the two earlier lookups succeed and
    // the exception reports iv_play.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.tv_switch_video;
      TextView tvSwitchVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchVideo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. A different root type fails with
      // ClassCastException instead of the missing-ID error.
      return new PlayerLayoutLiveControlViewBinding((FrameLayout) rootView, bottomContainer,
          fullscreen, ivPlay, ivRefresh, tvSwitchVideo);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
