/*
 * Binds the item_week_gift layout: a LinearLayout root holding an ImageView, a Button and two
 * TextViews. inflate creates the tree and hands it to bind. bind finds the four children in order
 * and builds the binding only when none is null. Otherwise it throws, naming the first child it
 * could not find.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvador.framework.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemWeekGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView; the cast in bind requires the view with id badge to be an ImageView or a
   * subclass.
   */
  @NonNull
  public final ImageView badge;

  @NonNull
  public final Button btn;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvGift;

  private ItemWeekGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView badge,
      @NonNull Button btn, @NonNull TextView tvAction, @NonNull TextView tvGift) {
    this.rootView = rootView;
    this.badge = badge;
    this.btn = btn;
    this.tvAction = tvAction;
    this.tvGift = tvGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_week_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order is badge, btn, tv_action, tv_gift. For example, if btn and tv_gift are both missing,
    // the exception names btn, because the break happens at the first missing child.
    missingId: {
      id = R.id.badge;
      ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.btn;
      Button btn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // has passed.
      return new ItemWeekGiftBinding((LinearLayout) rootView, badge, btn, tvAction, tvGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
