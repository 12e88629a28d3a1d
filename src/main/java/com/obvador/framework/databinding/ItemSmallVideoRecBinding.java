/*
 * Binds the item_small_video_rec layout, whose root is a FrameLayout, to nine typed fields
 * covering the duration, title, user name, avatar, tag, button and container views. Callers either
 * inflate through one of the two inflate methods or pass an existing view to bind. Every path ends
 * in bind, which resolves each child by id in a fixed order. Bind returns an immutable binding
 * only when all nine are present; otherwise it throws a NullPointerException naming the missing
 * id.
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

import com.obvador.framework.R;
import com.haozhang.lib.SlantedTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemSmallVideoRecBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final FrameLayout itemRoot;

  @NonNull
  public final ImageView listItemBtn;

  @NonNull
  public final ImageView listItemContainer;

  @NonNull
  public final LinearLayout lyInfo;

  @NonNull
  public final SlantedTextView tag;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView videoUser;

  private ItemSmallVideoRecBinding(@NonNull FrameLayout rootView, @NonNull TextView durationTv,
      @NonNull FrameLayout itemRoot, @NonNull ImageView listItemBtn,
      @NonNull ImageView listItemContainer, @NonNull LinearLayout lyInfo,
      @NonNull SlantedTextView tag, @NonNull TextView title, @NonNull TextView userName,
      @NonNull ImageView videoUser) {
    this.rootView = rootView;
    this.durationTv = durationTv;
    this.itemRoot = itemRoot;
    this.listItemBtn = listItemBtn;
    this.listItemContainer = listItemContainer;
    this.lyInfo = lyInfo;
    this.tag = tag;
    this.title = title;
    this.userName = userName;
    this.videoUser = videoUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmallVideoRecBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is standalone until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmallVideoRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent; only then is it safe to pass root to bind.
    View root = inflater.inflate(R.layout.item_small_video_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallVideoRecBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Only the first missing view is reported: if tag and userName are both absent, id is R.id.tag
    // when the break happens, because tag is looked up earlier.
    missingId: {
      id = R.id.durationTv;
      TextView durationTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      // Taken from the root directly; id is not touched, so it still names durationTv if a later
      // lookup fails before id is reassigned.
      FrameLayout itemRoot = (FrameLayout) rootView;

      id = R.id.list_item_btn;
      ImageView listItemBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (listItemBtn == null) {
        break missingId;
      }

      id = R.id.list_item_container;
      ImageView listItemContainer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (listItemContainer == null) {
        break missingId;
      }

      id = R.id.lyInfo;
      LinearLayout lyInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyInfo == null) {
        break missingId;
      }

      id = R.id.tag;
      SlantedTextView tag = (SlantedTextView) ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.video_user;
      ImageView videoUser = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoUser == null) {
        break missingId;
      }

      // The root cast repeats the one made for itemRoot, so both arguments are the same object.
      return new ItemSmallVideoRecBinding((FrameLayout) rootView, durationTv, itemRoot, listItemBtn,
          listItemContainer, lyInfo, tag, title, userName, videoUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
