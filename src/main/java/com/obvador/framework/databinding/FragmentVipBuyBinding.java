/*
 * Wraps the fragment_vip_buy layout, giving typed access to nine required children such as the ad
 * container, the coin counter, the code entry field and the refreshable list. inflate builds the
 * layout and passes the root to bind; bind searches the children in a fixed order, stops at the
 * first one it cannot find and throws, and only when all nine exist does it call the private
 * constructor. An instance therefore never holds a null view, and getRoot returns the LinearLayout
 * root.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvador.framework.R;
import com.obvador.framework.widget.edittext.ReferInputEditText;
import com.obvador.framework.widget.edittext.RiseNumberTextView;

@SuppressWarnings("all")
public final class FragmentVipBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final LinearLayout codeRedeemLy;

  /**
   * Declared as RiseNumberTextView and edtCode as ReferInputEditText, so the views under these ids
   * must be those classes or the assignments in bind throw ClassCastException.
   */
  @NonNull
  public final RiseNumberTextView coinTv;

  @NonNull
  public final Button earnCoins;

  @NonNull
  public final ReferInputEditText edtCode;

  @NonNull
  public final Button myRedeem;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as SwipeRefreshLayout; the view under the refreshLayout id in this layout must be of
   * that class for bind to succeed.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Private, so the only way in is bind, which has already rejected any missing view before
   * calling it.
   */
  private FragmentVipBuyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adView,
      @NonNull TextView btnGetCode, @NonNull LinearLayout codeRedeemLy,
      @NonNull RiseNumberTextView coinTv, @NonNull Button earnCoins,
      @NonNull ReferInputEditText edtCode, @NonNull Button myRedeem,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnGetCode = btnGetCode;
    this.codeRedeemLy = codeRedeemLy;
    this.coinTv = coinTv;
    this.earnCoins = earnCoins;
    this.edtCode = edtCode;
    this.myRedeem = myRedeem;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params at this point; the root is attached by addView below, which
    // throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_vip_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentVipBuyBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Each id is stored before its search so that a break leaves id naming the missing view.
      // Example: with ad_view and btn_get_code found but code_redeem_ly absent, the third check
      // breaks with id equal to R.id.code_redeem_ly and the last six lookups never run.
      id = R.id.ad_view;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn_get_code;
      TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.code_redeem_ly;
      LinearLayout codeRedeemLy = ViewBindings.findChildViewById(rootView, id);
      if (codeRedeemLy == null) {
        break missingId;
      }

      id = R.id.coin_tv;
      RiseNumberTextView coinTv = ViewBindings.findChildViewById(rootView, id);
      if (coinTv == null) {
        break missingId;
      }

      id = R.id.earn_coins;
      Button earnCoins = ViewBindings.findChildViewById(rootView, id);
      if (earnCoins == null) {
        break missingId;
      }

      id = R.id.edt_code;
      ReferInputEditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.my_redeem;
      Button myRedeem = ViewBindings.findChildViewById(rootView, id);
      if (myRedeem == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new FragmentVipBuyBinding((LinearLayout) rootView, adView, btnGetCode, codeRedeemLy,
          coinTv, earnCoins, edtCode, myRedeem, recyclerView, refreshLayout);
    }
    // Turns the numeric id into its resource name, so the thrown message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
