/*
 * Holds the item_small_video_ad layout's CardView root, which also serves as container. bind does
 * no child lookups, so it fails only on a null root or a root that is not a CardView.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.obvador.framework.R;

import androidx.viewbinding.ViewBinding;

public final class ItemSmallVideoAdBinding implements ViewBinding {
  private final CardView rootView;

  public final CardView container;

  private ItemSmallVideoAdBinding(CardView rootView, CardView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemSmallVideoAdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSmallVideoAdBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the CardView root. addView attaches it and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_small_video_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSmallVideoAdBinding bind(View rootView) {
    // Casting null would not fail, so without this check a binding with a null root and container
    // could be created.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CardView container = (CardView) rootView;
    return new ItemSmallVideoAdBinding((CardView) rootView, container);
  }
}
