/*
 * Binds the item_sys_notice layout: a CardView root with a body, a time and a badge-capable title
 * view. Both inflate methods build the tree and pass it to bind. Bind exposes the root both as
 * rootView and as itemLy, then looks up the three children by id in a fixed order. Any child that
 * is absent makes it throw with that child's resource name.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.obvador.framework.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemSysNoticeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind takes it from the root without a lookup.
   */
  @NonNull
  public final CardView itemLy;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as BGABadgeTextView, so the title's view in the layout must be of that class or the cast
   * in bind fails.
   */
  @NonNull
  public final BGABadgeTextView tvTitle;

  private ItemSysNoticeBinding(@NonNull CardView rootView, @NonNull CardView itemLy,
      @NonNull TextView tvBody, @NonNull TextView tvTime, @NonNull BGABadgeTextView tvTitle) {
    this.rootView = rootView;
    this.itemLy = itemLy;
    this.tvBody = tvBody;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSysNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSysNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.item_sys_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSysNoticeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Cast before id is set: a root that is not a CardView ends in a ClassCastException, not the
      // missing-view error.
      CardView itemLy = (CardView) rootView;

      // The order is tvBody, tvTime, tvTitle; if tvTime and tvTitle are both absent, tvTime is the
      // one reported.
      id = R.id.tvBody;
      TextView tvBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // A view with this id that is not a BGABadgeTextView throws a ClassCastException here
      // instead of the missing-view error.
      BGABadgeTextView tvTitle = (BGABadgeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSysNoticeBinding((CardView) rootView, itemLy, tvBody, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
