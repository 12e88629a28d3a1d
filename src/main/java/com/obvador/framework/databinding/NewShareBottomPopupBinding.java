/*
 * Binds the new_share_bottom_popup layout, a LinearLayout root holding two buttons, several text
 * views for titles, info and URLs, an image and two LinearLayout groups. inflate builds the tree
 * and calls bind. bind performs eleven id lookups in a fixed sequence and reaches the private
 * constructor only when all succeed. The first miss breaks out to one error path that throws a
 * NullPointerException carrying the resource name. Every public field of a returned instance
 * therefore refers to a view found under the root.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvador.framework.R;

public final class NewShareBottomPopupBinding implements ViewBinding {
  /**
   * Private, exposed by getRoot with a LinearLayout return type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the name, this is a LinearLayout, and bind casts the view found under app_icon to that
   * type.
   */
  @NonNull
  public final LinearLayout appIcon;

  @NonNull
  public final ImageView appScanView;

  @NonNull
  public final TextView invTv;

  @NonNull
  public final TextView popupTitle;

  @NonNull
  public final TextView shareInfo;

  /**
   * One of two Button fields; the other is shareText.
   */
  @NonNull
  public final Button shareLogin;

  @NonNull
  public final LinearLayout shareLy;

  @NonNull
  public final Button shareText;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final TextView tvCoinUrl;

  @NonNull
  public final TextView urlTv;

  private NewShareBottomPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appIcon, @NonNull ImageView appScanView, @NonNull TextView invTv,
      @NonNull TextView popupTitle, @NonNull TextView shareInfo, @NonNull Button shareLogin,
      @NonNull LinearLayout shareLy, @NonNull Button shareText, @NonNull TextView shareTitle,
      @NonNull TextView tvCoinUrl, @NonNull TextView urlTv) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appScanView = appScanView;
    this.invTv = invTv;
    this.popupTitle = popupTitle;
    this.shareInfo = shareInfo;
    this.shareLogin = shareLogin;
    this.shareLy = shareLy;
    this.shareText = shareText;
    this.shareTitle = shareTitle;
    this.tvCoinUrl = tvCoinUrl;
    this.urlTv = urlTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewShareBottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root's layout attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewShareBottomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; the view is added on the next lines when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.new_share_bottom_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewShareBottomPopupBinding bind(@NonNull View rootView) {
    // Holds the id of the first view not found, set just before the matching break.
    int missingId;
    missingId: {
      final int id_app_icon = R.id.app_icon;

      final LinearLayout appIcon;

      // The search runs over views below the root; each later lookup is attempted only when this
      // and the earlier ones succeed.
      appIcon = (LinearLayout) ViewBindings.findChildViewById(rootView, id_app_icon);
      if (appIcon == null) {
        missingId = id_app_icon;

        break missingId;
      }
      final int id_app_scan_view = R.id.app_scan_view;

      final ImageView appScanView;

      appScanView = (ImageView) ViewBindings.findChildViewById(rootView, id_app_scan_view);
      if (appScanView == null) {
        missingId = id_app_scan_view;

        break missingId;
      }
      final int id_inv_tv = R.id.inv_tv;

      final TextView invTv;

      invTv = (TextView) ViewBindings.findChildViewById(rootView, id_inv_tv);
      if (invTv == null) {
        missingId = id_inv_tv;

        break missingId;
      }
      final int id_popup_title = R.id.popup_title;

      final TextView popupTitle;

      popupTitle = (TextView) ViewBindings.findChildViewById(rootView, id_popup_title);
      if (popupTitle == null) {
        missingId = id_popup_title;

        break missingId;
      }
      final int id_share_info = R.id.share_info;

      final TextView shareInfo;

      shareInfo = (TextView) ViewBindings.findChildViewById(rootView, id_share_info);
      if (shareInfo == null) {
        missingId = id_share_info;

        break missingId;
      }
      final int id_share_login = R.id.share_login;

      final Button shareLogin;

      // A view under share_login that is not a Button throws ClassCastException instead of taking
      // the missing-view path.
      shareLogin = (Button) ViewBindings.findChildViewById(rootView, id_share_login);
      if (shareLogin == null) {
        missingId = id_share_login;

        break missingId;
      }
      final int id_share_ly = R.id.share_ly;

      final LinearLayout shareLy;

      shareLy = (LinearLayout) ViewBindings.findChildViewById(rootView, id_share_ly);
      if (shareLy == null) {
        missingId = id_share_ly;

        break missingId;
      }
      final int id_share_text = R.id.share_text;

      final Button shareText;

      shareText = (Button) ViewBindings.findChildViewById(rootView, id_share_text);
      if (shareText == null) {
        missingId = id_share_text;

        break missingId;
      }
      final int id_share_title = R.id.share_title;

      final TextView shareTitle;

      shareTitle = (TextView) ViewBindings.findChildViewById(rootView, id_share_title);
      if (shareTitle == null) {
        missingId = id_share_title;

        break missingId;
      }
      final int id_tv_coin_url = R.id.tv_coin_url;

      final TextView tvCoinUrl;

      // The tenth lookup; a layout that lacks only tv_coin_url fails after nine successful finds.
      tvCoinUrl = (TextView) ViewBindings.findChildViewById(rootView, id_tv_coin_url);
      if (tvCoinUrl == null) {
        missingId = id_tv_coin_url;

        break missingId;
      }
      final int id_url_tv = R.id.url_tv;

      final TextView urlTv;

      // The eleventh and last check before construction.
      urlTv = (TextView) ViewBindings.findChildViewById(rootView, id_url_tv);
      if (urlTv == null) {
        missingId = id_url_tv;

        break missingId;
      }
      // The only normal exit from the labeled block; the root is cast to LinearLayout here, after
      // every lookup.
      return new NewShareBottomPopupBinding((LinearLayout) rootView, appIcon, appScanView, invTv,
          popupTitle, shareInfo, shareLogin, shareLy, shareText, shareTitle, tvCoinUrl, urlTv);
    }
    // Names one view only: with share_info and url_tv both absent, share_info is reported because
    // it is tested first.
    final String resourceName = rootView.getResources().getResourceName(missingId);

    final String message = "Missing required view with ID: ".concat(resourceName);

    throw new NullPointerException(message);
  }
}
