/*
 * Binds the pause-ad layout, a FrameLayout root containing four required children, each exposed as
 * a final field. The inflate overloads create the view tree and hand its root to bind. bind must
 * find all four children before it returns, and the first one missing aborts the bind with an
 * exception naming that ID.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvador.framework.R;

public final class PlayerLayoutPauseAdViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout lyAppInfo;

  @NonNull
  public final TextView playBtn;

  private PlayerLayoutPauseAdViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adLayout, @NonNull ImageView close, @NonNull LinearLayout lyAppInfo,
      @NonNull TextView playBtn) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.close = close;
    this.lyAppInfo = lyAppInfo;
    this.playBtn = playBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutPauseAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutPauseAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when a parent is given. Attaching through addView afterwards
    // keeps one path for both cases, and bind runs on the same root either way.
    View root = inflater.inflate(R.layout.player_layout_pause_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutPauseAdViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order adLayout, close, lyAppInfo, play_btn. The labeled block is left on
    // the first null, so later IDs are not searched.
    missingId: {
      id = R.id.adLayout;
      FrameLayout adLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.lyAppInfo;
      LinearLayout lyAppInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyAppInfo == null) {
        break missingId;
      }

      id = R.id.play_btn;
      TextView playBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      // Fields are assigned only after every lookup has succeeded, so a returned binding never
      // holds a null child.
      return new PlayerLayoutPauseAdViewBinding((FrameLayout) rootView, adLayout, close, lyAppInfo,
          playBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
