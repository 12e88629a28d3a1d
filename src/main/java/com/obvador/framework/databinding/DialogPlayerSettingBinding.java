/*
 * Wraps the dialog_player_setting layout: a back ImageView, a LinearLayout, six TextViews named
 * speed050 to speed200 and two SwitchButton toggles, under a LinearLayout root. inflate builds the
 * view tree and hands it to bind. bind fetches all ten children in a fixed order and calls the
 * private constructor only when every one exists, so each public field of a returned binding is
 * non-null. getRoot gives back the same view that was passed to bind.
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

import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvador.framework.R;

public final class DialogPlayerSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout changePlayerCore;

  @NonNull
  public final TextView speed050;

  @NonNull
  public final TextView speed100;

  @NonNull
  public final TextView speed125;

  @NonNull
  public final TextView speed150;

  @NonNull
  public final TextView speed175;

  @NonNull
  public final TextView speed200;

  /**
   * Toggle widget from the com.kyleduo.switchbutton library; if the layout puts another widget
   * type under this ID, the cast in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchButton switchBottomProgress;

  @NonNull
  public final SwitchButton switchSensorProgress;

  /**
   * Only bind calls this, and only after each view passed its null check, so no argument arrives
   * as null.
   */
  private DialogPlayerSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout changePlayerCore, @NonNull TextView speed050,
      @NonNull TextView speed100, @NonNull TextView speed125, @NonNull TextView speed150,
      @NonNull TextView speed175, @NonNull TextView speed200, @NonNull SwitchButton switchBottomProgress,
      @NonNull SwitchButton switchSensorProgress) {
    this.rootView = rootView;
    this.back = back;
    this.changePlayerCore = changePlayerCore;
    this.speed050 = speed050;
    this.speed100 = speed100;
    this.speed125 = speed125;
    this.speed150 = speed150;
    this.speed175 = speed175;
    this.speed200 = speed200;
    this.switchBottomProgress = switchBottomProgress;
    this.switchSensorProgress = switchSensorProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attaching, so no layout params from a container are applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; when attachToParent is true the root is
    // added below with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_player_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayerSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id is overwritten just before each lookup, so only the first absent view is reported; if
    // both switches are missing, the message names switch_bottom_progress and
    // switch_sensor_progress is never looked up.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.change_player_core;
      LinearLayout changePlayerCore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (changePlayerCore == null) {
        break missingId;
      }

      id = R.id.speed050;
      TextView speed050 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speed050 == null) {
        break missingId;
      }

      id = R.id.speed100;
      TextView speed100 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speed100 == null) {
        break missingId;
      }

      id = R.id.speed125;
      TextView speed125 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speed125 == null) {
        break missingId;
      }

      id = R.id.speed150;
      TextView speed150 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speed150 == null) {
        break missingId;
      }

      id = R.id.speed175;
      TextView speed175 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speed175 == null) {
        break missingId;
      }

      id = R.id.speed200;
      TextView speed200 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speed200 == null) {
        break missingId;
      }

      id = R.id.switch_bottom_progress;
      SwitchButton switchBottomProgress = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchBottomProgress == null) {
        break missingId;
      }

      id = R.id.switch_sensor_progress;
      SwitchButton switchSensorProgress = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchSensorProgress == null) {
        break missingId;
      }

      // Runs only once all ten lookups have found a view; a root that is not a LinearLayout makes
      // this cast throw ClassCastException.
      return new DialogPlayerSettingBinding((LinearLayout) rootView, back, changePlayerCore,
          speed050, speed100, speed125, speed150, speed175, speed200, switchBottomProgress,
          switchSensorProgress);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
