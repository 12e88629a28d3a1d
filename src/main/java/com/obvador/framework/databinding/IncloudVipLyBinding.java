/*
 * Wraps the incloud_vip_ly layout in a holder with its four required children under a LinearLayout
 * root. inflate builds the tree without attaching, optionally adds it to parent, and delegates to
 * bind. bind checks buy_vip, coin_tv, get_coin and icon_iv in that order, so when several are
 * missing the exception names the earliest one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvador.framework.R;
import com.obvador.framework.widget.edittext.RiseNumberTextView;

/**
 * Binding for the included VIP/coin strip (incloud_vip_ly): VIP icon, coin count, "get coins" and
 * "buy VIP".
 */
public final class IncloudVipLyBinding implements ViewBinding {
  /**
   * getRoot returns this view; the other fields are its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyVip;

  @NonNull
  public final RiseNumberTextView coinTv;

  @NonNull
  public final TextView getCoin;

  @NonNull
  public final ImageView iconIv;

  private IncloudVipLyBinding(@NonNull LinearLayout rootView, @NonNull TextView buyVip,
      @NonNull RiseNumberTextView coinTv, @NonNull TextView getCoin, @NonNull ImageView iconIv) {
    this.rootView = rootView;
    this.buyVip = buyVip;
    this.coinTv = coinTv;
    this.getCoin = getCoin;
    this.iconIv = iconIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncloudVipLyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncloudVipLyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.incloud_vip_ly, parent, false);
    // parent must be non-null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncloudVipLyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buy_vip;
      TextView buyVip = ViewBindings.findChildViewById(rootView, id);
      if (buyVip == null) {
        break missingId;
      }

      id = R.id.coin_tv;
      // coin_tv must be a RiseNumberTextView; a plain TextView with that id fails with
      // ClassCastException rather than the missing-view message.
      RiseNumberTextView coinTv = ViewBindings.findChildViewById(rootView, id);
      if (coinTv == null) {
        break missingId;
      }

      id = R.id.get_coin;
      TextView getCoin = ViewBindings.findChildViewById(rootView, id);
      if (getCoin == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new IncloudVipLyBinding((LinearLayout) rootView, buyVip, coinTv, getCoin, iconIv);
    }
    // id holds whichever lookup broke out. For example, it is R.id.get_coin when buy_vip and
    // coin_tv were found but get_coin was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
