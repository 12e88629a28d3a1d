/*
 * Binds the item_video_gift layout: a CardView root with a header LinearLayout and three
 * TextViews. inflate builds the tree and defers to bind. bind casts the root first, then finds
 * each child by id. A binding exists only if every lookup succeeds; otherwise the first missing id
 * is reported in the exception.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.obvador.framework.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemVideoGiftBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, reached by casting the root in bind.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView daysTv;

  @NonNull
  public final TextView giftTv;

  @NonNull
  public final LinearLayout headerLy;

  @NonNull
  public final TextView minsTv;

  private ItemVideoGiftBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView daysTv, @NonNull TextView giftTv, @NonNull LinearLayout headerLy,
      @NonNull TextView minsTv) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.daysTv = daysTv;
    this.giftTv = giftTv;
    this.headerLy = headerLy;
    this.minsTv = minsTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_video_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Casting before any lookup means a root that is not a CardView throws ClassCastException
      // before a missing child could be reported.
      CardView cardView = (CardView) rootView;

      // Checks run as days_tv, gift_tv, header_ly, mins_tv. For example, if only header_ly is
      // absent, id holds header_ly when the block exits, and that name appears in the exception.
      id = R.id.days_tv;
      TextView daysTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (daysTv == null) {
        break missingId;
      }

      id = R.id.gift_tv;
      TextView giftTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giftTv == null) {
        break missingId;
      }

      id = R.id.header_ly;
      LinearLayout headerLy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLy == null) {
        break missingId;
      }

      id = R.id.mins_tv;
      TextView minsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (minsTv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cardView, so both fields refer to
      // one view.
      return new ItemVideoGiftBinding((CardView) rootView, cardView, daysTv, giftTv, headerLy,
          minsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
