/*
 * Holds typed references to the views of the dialog_lucky_coin layout: the root LinearLayout plus
 * four TextViews and one ImageView. A caller can call inflate, which builds the view tree and
 * passes it to bind, or can pass an existing view straight to bind. bind finds every child before
 * it builds the object, so a returned instance has no null field.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youth.banner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogLuckyCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adBtn;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final ImageView giftIv;

  @NonNull
  public final TextView giftTv;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private DialogLuckyCoinBinding(@NonNull LinearLayout rootView, @NonNull TextView adBtn,
      @NonNull TextView closeTv, @NonNull ImageView giftIv, @NonNull TextView giftTv,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.adBtn = adBtn;
    this.closeTv = closeTv;
    this.giftIv = giftIv;
    this.giftTv = giftTv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so no container's layout params are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; attaching happens below,
    // and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_lucky_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyCoinBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out with id still holding that child's ID; e.g. if adBtn is found but
    // close_tv is not, the message below is built from R.id.close_tv.
    missingId: {
      id = R.id.adBtn;
      TextView adBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adBtn == null) {
        break missingId;
      }

      id = R.id.close_tv;
      TextView closeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.gift_iv;
      ImageView giftIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (giftIv == null) {
        break missingId;
      }

      id = R.id.gift_tv;
      TextView giftTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giftTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new DialogLuckyCoinBinding((LinearLayout) rootView, adBtn, closeTv, giftIv, giftTv,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
