/*
 * Binds the controller overlay, a FrameLayout holding a thumbnail image and a play button. inflate
 * produces the tree and bind looks up both image views beneath it, throwing with the missing id if
 * either is absent.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.obvador.framework.R;

public final class LayoutTiktokControllerBinding implements ViewBinding {
  public final ImageView ivThumb;

  public final ImageView playBtn;

  private final FrameLayout rootView;

  private LayoutTiktokControllerBinding(FrameLayout rootView, ImageView ivThumb,
      ImageView playBtn) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.playBtn = playBtn;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutTiktokControllerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutTiktokControllerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is added by hand only when requested; the inflater gets the parent just for layout
    // params.
    View root = inflater.inflate(R.layout.layout_tiktok_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutTiktokControllerBinding bind(View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in a fixed order (thumbnail, then play button), so when both are missing the
    // thumbnail's id is the one reported.
    missingId: {
      id = R.id.iv_thumb;
      ImageView ivThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, after both children
      // were found.
      return new LayoutTiktokControllerBinding((FrameLayout) rootView, ivThumb, playBtn);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
