/*
 * Gives typed access to the views of the share_bottom_popup layout, whose root must be a
 * LinearLayout. Both inflate methods end in bind, and bind can also be called on a root that is
 * already inflated. bind looks up nine child views by id in a fixed order and builds the object
 * only when every lookup succeeds. Otherwise it throws a NullPointerException naming the first
 * absent id. Every field is final, so the references stay tied to the one view tree they were
 * found in.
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

/**
 * The constructor is private, so bind is the only path to an instance, and each field is non-null
 * by the time the object exists.
 */
public final class ShareBottomPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appIcon;

  @NonNull
  public final ImageView appScanView;

  @NonNull
  public final TextView popupTitle;

  @NonNull
  public final TextView radio;

  @NonNull
  public final Button shareLogin;

  @NonNull
  public final LinearLayout shareLy;

  @NonNull
  public final Button shareText;

  @NonNull
  public final TextView tvCoinUrl;

  @NonNull
  public final TextView urlTv;

  private ShareBottomPopupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout appIcon,
      @NonNull ImageView appScanView, @NonNull TextView popupTitle, @NonNull TextView radio,
      @NonNull Button shareLogin, @NonNull LinearLayout shareLy, @NonNull Button shareText,
      @NonNull TextView tvCoinUrl, @NonNull TextView urlTv) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appScanView = appScanView;
    this.popupTitle = popupTitle;
    this.radio = radio;
    this.shareLogin = shareLogin;
    this.shareLy = shareLy;
    this.shareText = shareText;
    this.tvCoinUrl = tvCoinUrl;
    this.urlTv = urlTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBottomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater build layout params from it
    // without adding the view, so the root is added at most once, below. If attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.share_bottom_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBottomPopupBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the view that failed. Example:
    // if app_icon is found but app_scan_view is not, the block exits at the second check, the
    // message names app_scan_view, and the seven later ids are never looked at.
    missingId: {
      id = R.id.app_icon;
      LinearLayout appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_scan_view;
      ImageView appScanView = ViewBindings.findChildViewById(rootView, id);
      if (appScanView == null) {
        break missingId;
      }

      id = R.id.popup_title;
      TextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      id = R.id.radio;
      TextView radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.share_login;
      Button shareLogin = ViewBindings.findChildViewById(rootView, id);
      if (shareLogin == null) {
        break missingId;
      }

      id = R.id.share_ly;
      LinearLayout shareLy = ViewBindings.findChildViewById(rootView, id);
      if (shareLy == null) {
        break missingId;
      }

      id = R.id.share_text;
      Button shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.tv_coin_url;
      TextView tvCoinUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinUrl == null) {
        break missingId;
      }

      id = R.id.url_tv;
      TextView urlTv = ViewBindings.findChildViewById(rootView, id);
      if (urlTv == null) {
        break missingId;
      }

      // Even with all children present, this cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ShareBottomPopupBinding((LinearLayout) rootView, appIcon, appScanView, popupTitle,
          radio, shareLogin, shareLy, shareText, tvCoinUrl, urlTv);
    }
    // Only a break reaches this point. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
