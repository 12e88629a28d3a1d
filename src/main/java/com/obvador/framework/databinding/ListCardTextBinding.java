/*
 * Binds a card holding a single name text. inflate builds the CardView tree and bind finds the
 * text below it, using the card itself as itemLy. A missing text view makes bind throw with its
 * resource name.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.obvador.framework.R;

public final class ListCardTextBinding implements ViewBinding {
  /**
   * Same object as the root; it is cast in bind, not looked up.
   */
  public final CardView itemLy;

  public final TextView tvName;

  private final CardView rootView;

  private ListCardTextBinding(CardView rootView, CardView itemLy,
      TextView tvName) {
    this.rootView = rootView;
    this.itemLy = itemLy;
    this.tvName = tvName;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ListCardTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListCardTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.list_card_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListCardTextBinding bind(View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Cast comes first, so a non-CardView root fails with ClassCastException before tv_name is
      // checked.
      CardView itemLy = (CardView) rootView;

      // The search runs below the card, so tv_name must be a descendant of the root, not the root
      // itself.
      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ListCardTextBinding((CardView) rootView, itemLy, tvName);
    }
    // Only tv_name can be named here, as it is the one lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
