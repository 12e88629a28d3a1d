/*
 * Holds the item_phone_area layout's CardView root and three required text views, cn, code and en,
 * which bind finds by id. itemLy is the root itself, not a lookup.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.obvador.framework.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPhoneAreaBinding implements ViewBinding {
  private final CardView rootView;

  public final TextView cn;

  public final TextView code;

  public final TextView en;

  /**
   * This is the same object as rootView.
   */
  public final CardView itemLy;

  private ItemPhoneAreaBinding(CardView rootView, TextView cn,
      TextView code, TextView en, CardView itemLy) {
    this.rootView = rootView;
    this.cn = cn;
    this.code = code;
    this.en = en;
    this.itemLy = itemLy;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemPhoneAreaBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static ItemPhoneAreaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind always receives the inflated CardView root. addView attaches
    // it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_phone_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPhoneAreaBinding bind(View rootView) {
    // Each lookup records its id first so the error names the missing view.
    int id;
    // Lookup order is cn, code, en. With code and en both absent, the error names code.
    missingId: {
      id = R.id.cn;
      TextView cn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cn == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.en;
      TextView en = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (en == null) {
        break missingId;
      }

      // This cast comes after the lookups, so a missing text view is reported before any
      // ClassCastException from a root that is not a CardView.
      CardView itemLy = (CardView) rootView;

      return new ItemPhoneAreaBinding((CardView) rootView, cn, code, en, itemLy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
