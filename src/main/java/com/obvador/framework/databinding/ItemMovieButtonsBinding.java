/*
 * Holds the item_movie_buttons layout's root, a badge image view and a text view, which bind looks
 * up by id; both inflate overloads call bind. itemRoot is not looked up, because it is the root
 * view itself.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.obvador.framework.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMovieButtonsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final BGABadgeImageView itemIv;

  /**
   * This is the same object as rootView, so getRoot and itemRoot return one view.
   */
  public final LinearLayout itemRoot;

  public final TextView itemTv;

  private ItemMovieButtonsBinding(LinearLayout rootView,
      BGABadgeImageView itemIv, LinearLayout itemRoot,
      TextView itemTv) {
    this.rootView = rootView;
    this.itemIv = itemIv;
    this.itemRoot = itemRoot;
    this.itemTv = itemTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMovieButtonsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMovieButtonsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_movie_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMovieButtonsBinding bind(View rootView) {
    // Each lookup records its id first so the error names the missing view.
    int id;
    missingId: {
      id = R.id.item_iv;
      BGABadgeImageView itemIv = (BGABadgeImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemIv == null) {
        break missingId;
      }

      // The root is cast rather than searched for. If rootView is not a LinearLayout, this cast
      // throws ClassCastException before item_tv is checked.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.item_tv;
      TextView itemTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTv == null) {
        break missingId;
      }

      return new ItemMovieButtonsBinding((LinearLayout) rootView, itemIv, itemRoot, itemTv);
    }
    // This is reached only by a break, with id holding the first absent view's id; for example,
    // item_tv's id when item_iv was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
