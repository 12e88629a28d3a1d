/*
 * Binds the item_source_name layout: a CardView root containing one TextView. The inflate methods
 * create the tree and pass it to bind. Bind exposes the root twice, as the private rootView and
 * the public cardView, and looks up the text view by id, throwing with its resource name if it is
 * absent.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.obvador.framework.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemSourceNameBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind sets it from the root without a lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView sourceName;

  private ItemSourceNameBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView sourceName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.sourceName = sourceName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSourceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so inflate always returns the layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.item_source_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourceNameBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // This cast runs before id is assigned; a root that is not a CardView fails here with a
      // ClassCastException, never with the missing-view message.
      CardView cardView = (CardView) rootView;

      id = R.id.source_name;
      TextView sourceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sourceName == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so both constructor arguments are the same
      // view.
      return new ItemSourceNameBinding((CardView) rootView, cardView, sourceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
