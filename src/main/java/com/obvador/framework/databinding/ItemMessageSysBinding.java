/*
 * Holds the item_message_sys layout's root and five required child views. Both inflate overloads
 * end in bind, so every instance has passed the same lookups. If a view is absent, bind throws
 * rather than return a partly filled binding.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvador.framework.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMessageSysBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout, and it is what getRoot returns.
   */
  private final LinearLayout rootView;

  public final LinearLayout avatarIv;

  public final ImageView ivImage;

  public final LinearLayout lyContainer;

  public final TextView nameTv;

  public final TextView timeTv;

  private ItemMessageSysBinding(LinearLayout rootView, LinearLayout avatarIv,
      ImageView ivImage, LinearLayout lyContainer, TextView nameTv,
      TextView timeTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.ivImage = ivImage;
    this.lyContainer = lyContainer;
    this.nameTv = nameTv;
    this.timeTv = timeTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMessageSysBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  public static ItemMessageSysBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and attaching
    // happens through addView, so the inflated root rather than the parent goes to bind. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_sys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMessageSysBinding bind(View rootView) {
    // Each lookup records its id first so the error names the missing view.
    int id;
    // Lookups run in field order and stop at the first absent view. For example, if only time_tv
    // is absent, the first four succeed, id ends as time_tv's id, and control jumps past the
    // return to the throw.
    missingId: {
      id = R.id.avatar_iv;
      LinearLayout avatarIv = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ly_container;
      LinearLayout lyContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyContainer == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new ItemMessageSysBinding((LinearLayout) rootView, avatarIv, ivImage, lyContainer,
          nameTv, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
