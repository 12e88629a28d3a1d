/*
 * Binds the fragment_coins_earn layout to one immutable object that holds its RelativeLayout root
 * and twelve required child views. Both inflate overloads inflate the layout without attaching it,
 * then pass the root to bind. bind looks up each child by ID in a fixed order. It either builds
 * the binding through the private constructor or throws an exception naming the first ID it could
 * not find. Callers then read views straight from the final fields.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvador.framework.R;
import com.obvador.framework.widget.edittext.RiseNumberTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCoinsEarnBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final RiseNumberTextView coinTv;

  @NonNull
  public final TextView dailyNum;

  @NonNull
  public final LinearLayout giftLy;

  @NonNull
  public final Button goGift;

  @NonNull
  public final Button goShare;

  @NonNull
  public final ImageView ivFb;

  @NonNull
  public final ImageView ivIg;

  @NonNull
  public final ImageView ivTg;

  @NonNull
  public final ImageView ivTwt;

  @NonNull
  public final Button signBtn;

  @NonNull
  public final Button watchAdBtn;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private FragmentCoinsEarnBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adView,
      @NonNull RiseNumberTextView coinTv, @NonNull TextView dailyNum,
      @NonNull LinearLayout giftLy, @NonNull Button goGift, @NonNull Button goShare,
      @NonNull ImageView ivFb, @NonNull ImageView ivIg, @NonNull ImageView ivTg,
      @NonNull ImageView ivTwt, @NonNull Button signBtn, @NonNull Button watchAdBtn) {
    this.rootView = rootView;
    this.adView = adView;
    this.coinTv = coinTv;
    this.dailyNum = dailyNum;
    this.giftLy = giftLy;
    this.goGift = goGift;
    this.goShare = goShare;
    this.ivFb = ivFb;
    this.ivIg = ivIg;
    this.ivTg = ivTg;
    this.ivTwt = ivTwt;
    this.signBtn = signBtn;
    this.watchAdBtn = watchAdBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), so the returned root has no parent.
   */
  @NonNull
  public static FragmentCoinsEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoinsEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed because LayoutInflater returns parent, not the layout root, when
    // asked to attach. bind must receive the layout root. parent still supplies layout params when
    // it is given.
    View root = inflater.inflate(R.layout.fragment_coins_earn, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, whether it comes from inflate or was inflated elsewhere. rootView must be
   * this layout's RelativeLayout root.
   */
  @NonNull
  public static FragmentCoinsEarnBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup. When the labeled block is left by break, id still holds
    // the ID of the view that was missing.
    int id;
    // Lookups stop at the first null. For example, if ad_view exists but coin_tv does not, the
    // block exits with id equal to R.id.coin_tv, and daily_num and every later ID are never
    // searched.
    missingId: {
      id = R.id.ad_view;
      FrameLayout adView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.coin_tv;
      RiseNumberTextView coinTv = (RiseNumberTextView) ViewBindings.findChildViewById(rootView, id);
      if (coinTv == null) {
        break missingId;
      }

      id = R.id.daily_num;
      TextView dailyNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dailyNum == null) {
        break missingId;
      }

      id = R.id.gift_ly;
      LinearLayout giftLy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (giftLy == null) {
        break missingId;
      }

      id = R.id.go_gift;
      Button goGift = (Button) ViewBindings.findChildViewById(rootView, id);
      if (goGift == null) {
        break missingId;
      }

      id = R.id.go_share;
      Button goShare = (Button) ViewBindings.findChildViewById(rootView, id);
      if (goShare == null) {
        break missingId;
      }

      id = R.id.iv_fb;
      ImageView ivFb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFb == null) {
        break missingId;
      }

      id = R.id.iv_ig;
      ImageView ivIg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIg == null) {
        break missingId;
      }

      id = R.id.iv_tg;
      ImageView ivTg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTg == null) {
        break missingId;
      }

      id = R.id.iv_twt;
      ImageView ivTwt = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTwt == null) {
        break missingId;
      }

      id = R.id.sign_btn;
      Button signBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (signBtn == null) {
        break missingId;
      }

      id = R.id.watch_ad_btn;
      Button watchAdBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (watchAdBtn == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only the root's
      // descendants. A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new FragmentCoinsEarnBinding((RelativeLayout) rootView, adView, coinTv, dailyNum,
          giftLy, goGift, goShare, ivFb, ivIg, ivTg, ivTwt, signBtn, watchAdBtn);
    }
    // getResourceName turns the numeric ID into its full resource name. In the coin_tv example,
    // the message is the prefix followed by a name ending in id/coin_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
