/*
 * Binds the video info overlay: a FrameLayout root with twenty-six named children, among them
 * playback controls, movie details, the uploader's name and avatar, and an ad button. inflate
 * always ends in bind, which looks the children up one at a time in a fixed order and stops at the
 * first that is absent. Only a complete set reaches the private constructor, so callers can use
 * every public field without null checks. The root is kept private and returned through getRoot.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.just.agentweb.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LayoutTiktokInfoBinding implements ViewBinding {
  /**
   * All public view fields are final and set once in the constructor, so a binding always points
   * at the views of one tree.
   */
  public final Button adActionButton;

  public final ImageView add;

  public final LinearLayout bottomContainer;

  public final ProgressBar bottomProgress;

  public final TextView currTime;

  public final ImageView download;

  public final TextView durationTv;

  public final ImageView fullscreen;

  public final ImageView ivPlay;

  public final ImageView like;

  public final LinearLayout lyVideoInfo;

  public final ImageView movieBg;

  public final ImageView movieBgSmall;

  public final LinearLayout movieLy;

  public final RatingBar movieRate;

  public final TextView movieRateText;

  public final TextView movieTitle;

  public final LinearLayout rightLy;

  public final SeekBar seekBar;

  public final ImageView share;

  public final TextView title;

  public final TextView totalTime;

  public final TextView tvSpeed;

  public final TextView tvSwitchVideo;

  public final TextView userName;

  public final ImageView videoUser;

  /**
   * Returned by getRoot; it is the tree that bind was given, not a copy.
   */
  private final FrameLayout rootView;

  /**
   * Parameters follow the alphabetical order of the fields, with the root first; bind must pass
   * its arguments in this same order.
   */
  private LayoutTiktokInfoBinding(FrameLayout rootView, Button adActionButton,
      ImageView add, LinearLayout bottomContainer,
      ProgressBar bottomProgress, TextView currTime, ImageView download,
      TextView durationTv, ImageView fullscreen, ImageView ivPlay,
      ImageView like, LinearLayout lyVideoInfo, ImageView movieBg,
      ImageView movieBgSmall, LinearLayout movieLy, RatingBar movieRate,
      TextView movieRateText, TextView movieTitle, LinearLayout rightLy,
      SeekBar seekBar, ImageView share, TextView title,
      TextView totalTime, TextView tvSpeed, TextView tvSwitchVideo,
      TextView userName, ImageView videoUser) {
    this.rootView = rootView;
    this.adActionButton = adActionButton;
    this.add = add;
    this.bottomContainer = bottomContainer;
    this.bottomProgress = bottomProgress;
    this.currTime = currTime;
    this.download = download;
    this.durationTv = durationTv;
    this.fullscreen = fullscreen;
    this.ivPlay = ivPlay;
    this.like = like;
    this.lyVideoInfo = lyVideoInfo;
    this.movieBg = movieBg;
    this.movieBgSmall = movieBgSmall;
    this.movieLy = movieLy;
    this.movieRate = movieRate;
    this.movieRateText = movieRateText;
    this.movieTitle = movieTitle;
    this.rightLy = rightLy;
    this.seekBar = seekBar;
    this.share = share;
    this.title = title;
    this.totalTime = totalTime;
    this.tvSpeed = tvSpeed;
    this.tvSwitchVideo = tvSwitchVideo;
    this.userName = userName;
    this.videoUser = videoUser;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout params from XML are not resolved against any container
   * until it is added somewhere.
   */
  public static LayoutTiktokInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutTiktokInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is always false here; when attachToParent is true the view is added after inflation,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tiktok_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each id; the first missing view ends the search, so later views
   * are never looked up on that path.
   */
  public static LayoutTiktokInfoBinding bind(View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, on a break, it names exactly the view that
      // was not found.
      id = R.id.ad_action_button;
      Button adActionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (adActionButton == null) {
        break missingId;
      }

      id = R.id.add;
      ImageView add = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      // Each result is cast to the type the field expects; a view with the right id but another
      // class fails here with ClassCastException, not with the missing-view message.
      LinearLayout bottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      ProgressBar bottomProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.curr_time;
      TextView currTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currTime == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.duration_tv;
      TextView durationTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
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

      id = R.id.like;
      ImageView like = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.ly_video_info;
      LinearLayout lyVideoInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyVideoInfo == null) {
        break missingId;
      }

      id = R.id.movie_bg;
      ImageView movieBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (movieBg == null) {
        break missingId;
      }

      id = R.id.movie_bg_small;
      ImageView movieBgSmall = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (movieBgSmall == null) {
        break missingId;
      }

      id = R.id.movie_ly;
      LinearLayout movieLy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (movieLy == null) {
        break missingId;
      }

      id = R.id.movie_rate;
      RatingBar movieRate = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (movieRate == null) {
        break missingId;
      }

      id = R.id.movie_rate_text;
      TextView movieRateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (movieRateText == null) {
        break missingId;
      }

      id = R.id.movie_title;
      TextView movieTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (movieTitle == null) {
        break missingId;
      }

      // rightLy and seekBar use mixed-case ids unlike the rest; the generated resource names must
      // match them exactly.
      id = R.id.rightLy;
      LinearLayout rightLy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightLy == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // The title id is taken from the banner library's R class; the lookup itself works as the
      // others do.
      id = com.youth.banner.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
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

      id = R.id.user_name;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // videoUser is the last lookup; reaching the constructor means all twenty-six children were
      // found.
      id = R.id.video_user;
      ImageView videoUser = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoUser == null) {
        break missingId;
      }

      // Many arguments share a type (eight TextViews before title alone), so a swapped pair would
      // still compile but bind the wrong views; keep this list in step with the constructor.
      return new LayoutTiktokInfoBinding((FrameLayout) rootView, adActionButton, add,
          bottomContainer, bottomProgress, currTime, download, durationTv, fullscreen, ivPlay, like,
          lyVideoInfo, movieBg, movieBgSmall, movieLy, movieRate, movieRateText, movieTitle,
          rightLy, seekBar, share, title, totalTime, tvSpeed, tvSwitchVideo, userName, videoUser);
    }
    // If bind is given a view from another layout, the first id it lacks is reported; for example,
    // if ad_action_button is absent, its name is reported even when other views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
