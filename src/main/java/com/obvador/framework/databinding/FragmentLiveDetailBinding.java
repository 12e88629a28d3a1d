/*
 * Binds the views of the fragment_live_detail layout, whose root is a CoordinatorLayout, to typed
 * final fields, so callers reach the player, toolbar, list and other widgets directly. Both
 * inflate overloads end in bind. bind checks eighteen child ids in a fixed order and then either
 * builds the object through the private constructor or throws. Every field is final and set once,
 * so an instance keeps the same view objects for its whole life and holds no other state.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.obvador.framework.R;
import com.obvador.framework.player.dk.view.MetaVideoView;
import com.obvador.framework.widget.edittext.RiseNumberTextView;
import com.kyleduo.switchbutton.SwitchButton;
import com.skydoves.androidveil.VeilLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentLiveDetailBinding implements ViewBinding {
  /**
   * This is the top-level view of the inflated layout. It is kept private and exposed only through
   * getRoot, and it is typed as CoordinatorLayout because bind casts the root to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView adCardView;

  @NonNull
  public final TextView buyVip;

  @NonNull
  public final RiseNumberTextView coinTv;

  /**
   * This widget comes from the project's player package. The detail_player id is also looked up by
   * the local-media binding, since R.id constants are shared across layouts and each lookup
   * searches only its own root.
   */
  @NonNull
  public final MetaVideoView detailPlayer;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final LottieAnimationView live;

  @NonNull
  public final LinearLayout lyMediaPlayChoose;

  @NonNull
  public final TextView playTips;

  @NonNull
  public final RecyclerView rvMediaUrl;

  @NonNull
  public final ImageButton share;

  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final VeilLayout veilLayout;

  /**
   * vipLayout and vipLy are separate views with distinct ids, vipLayout and vip_ly, so one cannot
   * stand in for the other.
   */
  @NonNull
  public final LinearLayout vipLayout;

  @NonNull
  public final LinearLayout vipLy;

  @NonNull
  public final TextView vipTimeTv;

  /**
   * Only bind calls this, after every lookup has returned a non-null view. The parameter order
   * matches the order of the fields and of the lookups, and all three must stay in step if a view
   * is added.
   */
  private FragmentLiveDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView adCardView, @NonNull TextView buyVip, @NonNull RiseNumberTextView coinTv,
      @NonNull MetaVideoView detailPlayer, @NonNull TextView detailTitle,
      @NonNull ImageView iconIv, @NonNull LottieAnimationView live,
      @NonNull LinearLayout lyMediaPlayChoose, @NonNull TextView playTips,
      @NonNull RecyclerView rvMediaUrl, @NonNull ImageButton share, @NonNull SwitchButton switchBtn,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull VeilLayout veilLayout,
      @NonNull LinearLayout vipLayout, @NonNull LinearLayout vipLy, @NonNull TextView vipTimeTv) {
    this.rootView = rootView;
    this.adCardView = adCardView;
    this.buyVip = buyVip;
    this.coinTv = coinTv;
    this.detailPlayer = detailPlayer;
    this.detailTitle = detailTitle;
    this.iconIv = iconIv;
    this.live = live;
    this.lyMediaPlayChoose = lyMediaPlayChoose;
    this.playTips = playTips;
    this.rvMediaUrl = rvMediaUrl;
    this.share = share;
    this.switchBtn = switchBtn;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.veilLayout = veilLayout;
    this.vipLayout = vipLayout;
    this.vipLy = vipLy;
    this.vipTimeTv = vipTimeTv;
  }

  /**
   * This returns the same root object that bind received, as the ViewBinding contract expects.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no layout params from a container and is not attached
   * anywhere, so the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than parent.
    // parent is still passed so the root receives layout params generated by it, and attaching is
    // done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_live_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If the inflated layout lacks any required id, inflate fails here with the same exception
    // that bind throws.
    return bind(root);
  }

  @NonNull
  public static FragmentLiveDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the order below and stop at the first null. For example, if ad_card_view and
    // buy_vip are found but coin_tv is not, id still holds R.id.coin_tv when control leaves the
    // block, and the later lookups never run.
    missingId: {
      id = R.id.ad_card_view;
      // If a view is found with the right id but the wrong class, this cast throws
      // ClassCastException instead of reaching the missing-view error below.
      CardView adCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (adCardView == null) {
        break missingId;
      }

      id = R.id.buy_vip;
      TextView buyVip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buyVip == null) {
        break missingId;
      }

      id = R.id.coin_tv;
      RiseNumberTextView coinTv = (RiseNumberTextView) ViewBindings.findChildViewById(rootView, id);
      if (coinTv == null) {
        break missingId;
      }

      id = R.id.detail_player;
      MetaVideoView detailPlayer = (MetaVideoView) ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView detailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.live;
      LottieAnimationView live = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.ly_media_play_choose;
      LinearLayout lyMediaPlayChoose = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyMediaPlayChoose == null) {
        break missingId;
      }

      id = R.id.play_tips;
      TextView playTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (playTips == null) {
        break missingId;
      }

      id = R.id.rv_media_url;
      RecyclerView rvMediaUrl = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMediaUrl == null) {
        break missingId;
      }

      id = R.id.share;
      ImageButton share = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      SwitchButton switchBtn = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.veil_layout;
      VeilLayout veilLayout = (VeilLayout) ViewBindings.findChildViewById(rootView, id);
      if (veilLayout == null) {
        break missingId;
      }

      id = R.id.vipLayout;
      LinearLayout vipLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vip_ly;
      LinearLayout vipLy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vipLy == null) {
        break missingId;
      }

      id = R.id.vip_time_tv;
      TextView vipTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vipTimeTv == null) {
        break missingId;
      }

      // This is reached only when all eighteen lookups succeeded. The root is cast to
      // CoordinatorLayout here, so a layout whose top-level view has another type throws
      // ClassCastException at this step.
      return new FragmentLiveDetailBinding((CoordinatorLayout) rootView, adCardView, buyVip,
          coinTv, detailPlayer, detailTitle, iconIv, live, lyMediaPlayChoose, playTips, rvMediaUrl,
          share, switchBtn, toolbar, toolbarTitle, veilLayout, vipLayout, vipLy, vipTimeTv);
    }
    // getResourceName turns the id into a full package:type/entry name, so the message ends in,
    // for example, id/coin_tv after the package. Only the first missing id in lookup order is
    // reported, even when later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
