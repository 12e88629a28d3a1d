/*
 * Binds the download_video_item row layout, whose LinearLayout root also appears as the itemLy
 * field. The row holds fifteen views: ImageViews, TextViews, two SlantedTextViews and a
 * CircularProgressIndicator. inflate builds the tree and passes it to bind. bind searches beneath
 * the root for every child except itemLy, which is the root itself. The constructor runs only
 * after every search succeeds, so a returned binding has no null field. The first child that is
 * not found is reported by resource name in a NullPointerException.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.haozhang.lib.SlantedTextView;
import com.just.agentweb.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DownloadVideoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final TextView indexName;

  /**
   * Not a child of the root but the root itself, so it is the same object as rootView and
   * getRoot().
   */
  @NonNull
  public final LinearLayout itemLy;

  /**
   * One of two SlantedTextViews in this row; radio is the other, and each is looked up by its own
   * ID.
   */
  @NonNull
  public final SlantedTextView m3u8Tv;

  @NonNull
  public final ImageView mergeAndCopyBtn;

  @NonNull
  public final ImageView movieBg;

  @NonNull
  public final TextView percentTv;

  @NonNull
  public final ImageView playBtn;

  /**
   * Material Components circular progress widget; a different widget type under this ID makes the
   * cast in bind throw ClassCastException.
   */
  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final SlantedTextView radio;

  @NonNull
  public final TextView speedTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final ImageView stopBtn;

  @NonNull
  public final TextView storeTv;

  @NonNull
  public final TextView title;

  /**
   * Arguments are positional and several share a type, so swapping two TextViews such as speedTv
   * and statusTv in the call from bind would compile but bind each field to the wrong view.
   */
  private DownloadVideoItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteBtn,
      @NonNull TextView indexName, @NonNull LinearLayout itemLy, @NonNull SlantedTextView m3u8Tv,
      @NonNull ImageView mergeAndCopyBtn, @NonNull ImageView movieBg, @NonNull TextView percentTv,
      @NonNull ImageView playBtn, @NonNull CircularProgressIndicator progress,
      @NonNull SlantedTextView radio, @NonNull TextView speedTv, @NonNull TextView statusTv,
      @NonNull ImageView stopBtn, @NonNull TextView storeTv, @NonNull TextView title) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.indexName = indexName;
    this.itemLy = itemLy;
    this.m3u8Tv = m3u8Tv;
    this.mergeAndCopyBtn = mergeAndCopyBtn;
    this.movieBg = movieBg;
    this.percentTv = percentTv;
    this.playBtn = playBtn;
    this.progress = progress;
    this.radio = radio;
    this.speedTv = speedTv;
    this.statusTv = statusTv;
    this.stopBtn = stopBtn;
    this.storeTv = storeTv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the row gets no layout params from a list or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attaching is done by the
    // addView below, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.download_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadVideoItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each null result breaks out with id set to the ID just tried; e.g. with delete_btn present
    // but indexName absent, the message names indexName and no later view is searched.
    missingId: {
      id = R.id.delete_btn;
      ImageView deleteBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.indexName;
      TextView indexName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (indexName == null) {
        break missingId;
      }

      // The root is cast, not looked up, so this step never breaks out; id still holds
      // R.id.indexName but is reassigned before the next check, and a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout itemLy = (LinearLayout) rootView;

      id = R.id.m3u8_tv;
      SlantedTextView m3u8Tv = (SlantedTextView) ViewBindings.findChildViewById(rootView, id);
      if (m3u8Tv == null) {
        break missingId;
      }

      id = R.id.merge_and_copy_btn;
      ImageView mergeAndCopyBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mergeAndCopyBtn == null) {
        break missingId;
      }

      id = R.id.movie_bg;
      ImageView movieBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (movieBg == null) {
        break missingId;
      }

      id = R.id.percent_tv;
      TextView percentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (percentTv == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.progress;
      // The cast relies on the layout declaring this ID as a CircularProgressIndicator or a
      // subclass of it.
      CircularProgressIndicator progress = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.radio;
      SlantedTextView radio = (SlantedTextView) ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.speed_tv;
      TextView speedTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.stop_btn;
      ImageView stopBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stopBtn == null) {
        break missingId;
      }

      id = R.id.store_tv;
      TextView storeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeTv == null) {
        break missingId;
      }

      // Final lookup; once title is found, every child has been resolved and the constructor call
      // below can no longer reach the missing-view path.
      id = com.youth.banner.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, because several
      // neighbours share a type.
      return new DownloadVideoItemBinding((LinearLayout) rootView, deleteBtn, indexName, itemLy,
          m3u8Tv, mergeAndCopyBtn, movieBg, percentTv, playBtn, progress, radio, speedTv, statusTv,
          stopBtn, storeTv, title);
    }
    // id holds the ID whose search returned null; getResourceName converts it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
