/*
 * Binds the vod control layout, a FrameLayout root with fifteen required children, ranging from a
 * seek bar and a bottom progress bar to time labels and several text views. Both inflate overloads
 * go through bind, which resolves each child by ID in a fixed order. The layout must contain every
 * one of them, or binding throws for the first ID that is absent. Once built, the holder does not
 * change: every field is final and set only in the private constructor.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvador.framework.R;

public final class PlayerLayoutVodControlViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final TextView changePlayerCore;

  @NonNull
  public final TextView currTime;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout lyFullController;

  @NonNull
  public final ImageView playNext;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView shareWeb;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView tvChangeSource;

  @NonNull
  public final TextView tvScale;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSwitchVideo;

  /**
   * Private, so instances come only from bind, which ensures every argument is non-null before
   * calling it.
   */
  private PlayerLayoutVodControlViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull ProgressBar bottomProgress,
      @NonNull TextView changePlayerCore, @NonNull TextView currTime,
      @NonNull ImageView fullscreen, @NonNull ImageView ivPlay,
      @NonNull LinearLayout lyFullController, @NonNull ImageView playNext,
      @NonNull SeekBar seekBar, @NonNull TextView shareWeb, @NonNull TextView totalTime,
      @NonNull TextView tvChangeSource, @NonNull TextView tvScale, @NonNull TextView tvSpeed,
      @NonNull TextView tvSwitchVideo) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomProgress = bottomProgress;
    this.changePlayerCore = changePlayerCore;
    this.currTime = currTime;
    this.fullscreen = fullscreen;
    this.ivPlay = ivPlay;
    this.lyFullController = lyFullController;
    this.playNext = playNext;
    this.seekBar = seekBar;
    this.shareWeb = shareWeb;
    this.totalTime = totalTime;
    this.tvChangeSource = tvChangeSource;
    this.tvScale = tvScale;
    this.tvSpeed = tvSpeed;
    this.tvSwitchVideo = tvSwitchVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutVodControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). With no parent, the root's layout params are
    // not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutVodControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attachToParent is true, means the inflater returns the layout
    // root, which bind needs. The parent is attached afterwards with addView. If attachToParent is
    // true, the parent must not be null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.player_layout_vod_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutVodControlViewBinding bind(@NonNull View rootView) {
    int id;
    // All fifteen lookups follow one pattern: set id, search, break on null. Breaking skips every
    // later lookup, so a layout missing both seekBar and tv_speed reports only seekBar.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      ProgressBar bottomProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.change_player_core;
      TextView changePlayerCore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changePlayerCore == null) {
        break missingId;
      }

      id = R.id.curr_time;
      TextView currTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currTime == null) {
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

      // The IDs mix camelCase and snake_case. Each must match the layout's android:id exactly,
      // since the R.id fields are named after those values.
      id = R.id.lyFullController;
      LinearLayout lyFullController = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyFullController == null) {
        break missingId;
      }

      id = R.id.play_next;
      ImageView playNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playNext == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // SeekBar is a ProgressBar subclass. This cast requires the view with this ID to be a
      // SeekBar itself, not just any ProgressBar.
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.share_web;
      TextView shareWeb = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareWeb == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.tv_change_source;
      TextView tvChangeSource = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSource == null) {
        break missingId;
      }

      id = R.id.tv_scale;
      TextView tvScale = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScale == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_switch_video;
      TextView tvSwitchVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchVideo == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several neighbours share a
      // type, so a swapped pair of TextViews would still compile but bind the wrong views.
      return new PlayerLayoutVodControlViewBinding((FrameLayout) rootView, bottomContainer,
          bottomProgress, changePlayerCore, currTime, fullscreen, ivPlay, lyFullController, playNext,
          seekBar, shareWeb, totalTime, tvChangeSource, tvScale, tvSpeed, tvSwitchVideo);
    }
    // getResourceName resolves through the root's resources and throws Resources.NotFoundException
    // if the ID itself is unknown there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
