/*
 * Binds the item_top_buttons layout, whose root is a CardView, to typed fields. inflate builds the
 * tree and hands it to bind, which checks the one child it looks up by id. If that child is
 * missing, bind fails with the child's resource name.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.obvador.framework.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemTopButtonsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind gets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout lyBannerButtons;

  private ItemTopButtonsBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout lyBannerButtons) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.lyBannerButtons = lyBannerButtons;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the root comes back unattached, and the caller decides where it
   * goes.
   */
  @NonNull
  public static ItemTopButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_top_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root needs no lookup, so no id is set before this line. Only the ly_banner_buttons
      // lookup can reach the failure path.
      CardView cardView = (CardView) rootView;

      id = R.id.ly_banner_buttons;
      LinearLayout lyBannerButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyBannerButtons == null) {
        break missingId;
      }

      return new ItemTopButtonsBinding((CardView) rootView, cardView, lyBannerButtons);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
