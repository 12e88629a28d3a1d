/*
 * Binds the item_web layout: a CardView root with a delete ImageView and two TextViews. bind finds
 * each child by id, takes the root itself as itemRoot, and builds the binding only after every
 * lookup succeeds. A missing child makes bind throw with that child's resource name.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.obvador.framework.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemWebBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final TextView info;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final CardView itemRoot;

  @NonNull
  public final TextView title;

  private ItemWebBinding(@NonNull CardView rootView, @NonNull ImageView deleteBtn,
      @NonNull TextView info, @NonNull CardView itemRoot, @NonNull TextView title) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.info = info;
    this.itemRoot = itemRoot;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters here, but the view is not attached until the optional
    // addView below.
    View root = inflater.inflate(R.layout.item_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.delete_btn;
      ImageView deleteBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      // The info and title ids both come from another package's R class, so the layout must use
      // those shared id names.
      id = com.youth.banner.R.id.info;
      TextView info = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // Taking the root needs no id, so id still holds the info id here. A later failure on title
      // overwrites it before breaking out.
      CardView itemRoot = (CardView) rootView;

      id = com.youth.banner.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast twice, to CardView for rootView and as itemRoot, so the two fields hold
      // the same view.
      return new ItemWebBinding((CardView) rootView, deleteBtn, info, itemRoot, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
