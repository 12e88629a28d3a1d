/*
 * Gives typed access to the tiktok_bottom_popup layout: a LinearLayout root holding a title
 * TextView and four TextViews with the ids speed_1 to speed_4. The inflate overloads inflate the
 * layout and call bind. bind resolves the five ids in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException that names it. A returned object therefore always
 * holds all five views, kept in final fields.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvador.framework.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Created only by bind, so the five TextView fields and the root are never null.
 */
public final class TiktokBottomPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popupTitle;

  @NonNull
  public final TextView speed1;

  @NonNull
  public final TextView speed2;

  @NonNull
  public final TextView speed3;

  @NonNull
  public final TextView speed4;

  private TiktokBottomPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView popupTitle,
      @NonNull TextView speed1, @NonNull TextView speed2, @NonNull TextView speed3,
      @NonNull TextView speed4) {
    this.rootView = rootView;
    this.popupTitle = popupTitle;
    this.speed1 = speed1;
    this.speed2 = speed2;
    this.speed3 = speed3;
    this.speed4 = speed4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TiktokBottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TiktokBottomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attachment happens only through the explicit addView below.
    // That call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tiktok_bottom_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TiktokBottomPopupBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    // The lookups run in the order title, speed_1, speed_2, speed_3, speed_4. If speed_2 and
    // speed_4 are both missing, only speed_2 is reported, because the block is left at the first
    // failure.
    missingId: {
      id = R.id.popup_title;
      TextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      id = R.id.speed_1;
      TextView speed1 = ViewBindings.findChildViewById(rootView, id);
      if (speed1 == null) {
        break missingId;
      }

      id = R.id.speed_2;
      TextView speed2 = ViewBindings.findChildViewById(rootView, id);
      if (speed2 == null) {
        break missingId;
      }

      id = R.id.speed_3;
      TextView speed3 = ViewBindings.findChildViewById(rootView, id);
      if (speed3 == null) {
        break missingId;
      }

      id = R.id.speed_4;
      TextView speed4 = ViewBindings.findChildViewById(rootView, id);
      if (speed4 == null) {
        break missingId;
      }

      // All five children were found. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new TiktokBottomPopupBinding((LinearLayout) rootView, popupTitle, speed1, speed2,
          speed3, speed4);
    }
    // id holds the value assigned just before the failed lookup, and getResourceName makes it
    // readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
