/*
 * Holds the item_movie_detail layout's root, a text view and a slanted text view, which bind finds
 * by id; both inflate overloads end in bind.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvador.framework.R;
import com.haozhang.lib.SlantedTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMovieDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView itemBtn;

  public final SlantedTextView vipTv;

  private ItemMovieDetailBinding(LinearLayout rootView, TextView itemBtn,
      SlantedTextView vipTv) {
    this.rootView = rootView;
    this.itemBtn = itemBtn;
    this.vipTv = vipTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no parent layout params and stays detached.
   */
  public static ItemMovieDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMovieDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the inflated layout itself. addView then
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_movie_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMovieDetailBinding bind(View rootView) {
    // Each lookup records its id first so the error names the missing view.
    int id;
    // item_btn is checked before vipTv, so when both are absent the error names item_btn.
    missingId: {
      id = R.id.item_btn;
      TextView itemBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.vipTv;
      SlantedTextView vipTv = (SlantedTextView) ViewBindings.findChildViewById(rootView, id);
      if (vipTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemMovieDetailBinding((LinearLayout) rootView, itemBtn, vipTv);
    }
    // getResourceName gives the full package:type/entry form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
