/*
 * Binds the title bar layout, a FrameLayout root with six required children: five image or text
 * views and one LinearLayout container. Use starts either from an inflate overload or from bind on
 * an already inflated root. On every path bind checks the six IDs in order and either returns the
 * holder or throws, naming the missing one.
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

import com.youth.banner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerLayoutTitleViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivToupin;

  @NonNull
  public final TextView sysTime;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;

  private PlayerLayoutTitleViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull ImageView ivBattery, @NonNull ImageView ivToupin, @NonNull TextView sysTime,
      @NonNull TextView title, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.back = back;
    this.ivBattery = ivBattery;
    this.ivToupin = ivToupin;
    this.sysTime = sysTime;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached binding; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attachment happens through addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.player_layout_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutTitleViewBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the block so the code after it can read the last ID tried. Inside,
    // each failed lookup breaks with id unchanged.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_toupin;
      ImageView ivToupin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivToupin == null) {
        break missingId;
      }

      id = R.id.sys_time;
      TextView sysTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sysTime == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      // findChildViewById searches below the root, so the root itself can never satisfy this
      // lookup, even if it carried the same ID.
      LinearLayout titleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      return new PlayerLayoutTitleViewBinding((FrameLayout) rootView, back, ivBattery, ivToupin,
          sysTime, title, titleContainer);
    }
    // The message uses the resource name, for example package:id/title_container, rather than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
