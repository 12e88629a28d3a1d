/*
 * Holds the item_player_source layout's FrameLayout root, a required text view (item_btn) and a
 * required image view (iv_error). Both inflate overloads hand the root to bind, which looks these
 * views up.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvador.framework.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPlayerSourceBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView itemBtn;

  public final ImageView ivError;

  private ItemPlayerSourceBinding(FrameLayout rootView, TextView itemBtn,
      ImageView ivError) {
    this.rootView = rootView;
    this.itemBtn = itemBtn;
    this.ivError = ivError;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached.
   */
  public static ItemPlayerSourceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPlayerSourceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout params. addView attaches afterwards so bind still gets the
    // layout root, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_player_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPlayerSourceBinding bind(View rootView) {
    // Each lookup records its id first so the error names the missing view.
    int id;
    // item_btn is checked first, so if both views are absent the error names item_btn.
    missingId: {
      id = R.id.item_btn;
      TextView itemBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a FrameLayout.
      return new ItemPlayerSourceBinding((FrameLayout) rootView, itemBtn, ivError);
    }
    // getResourceName yields the package:type/entry name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
