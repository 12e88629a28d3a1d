/*
 * Binds the prepare layout, a FrameLayout root with five required children, including a thumbnail
 * image, a start image and a nested FrameLayout warning area. inflate builds the tree and bind
 * resolves each child by ID. Callers therefore get either a fully populated holder or an exception
 * that names the first missing ID.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.just.agentweb.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerLayoutPrepareViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final FrameLayout netWarningLayout;

  @NonNull
  public final ImageView startPlay;

  @NonNull
  public final TextView statusBtn;

  @NonNull
  public final ImageView thumb;

  private PlayerLayoutPrepareViewBinding(@NonNull FrameLayout rootView, @NonNull TextView message,
      @NonNull FrameLayout netWarningLayout, @NonNull ImageView startPlay,
      @NonNull TextView statusBtn, @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.message = message;
    this.netWarningLayout = netWarningLayout;
    this.startPlay = startPlay;
    this.statusBtn = statusBtn;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutPrepareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutPrepareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root itself, not the parent. That
    // root is what bind casts and searches.
    View root = inflater.inflate(R.layout.player_layout_prepare_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutPrepareViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters only for error reporting: when several IDs are missing, the message
    // names the earliest one in this sequence, for example message before status_btn.
    missingId: {
      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.net_warning_layout;
      // The cast relies on the view's class in the layout. A view with this ID of another class
      // throws ClassCastException, not the missing-view error.
      FrameLayout netWarningLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (netWarningLayout == null) {
        break missingId;
      }

      id = R.id.start_play;
      ImageView startPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (startPlay == null) {
        break missingId;
      }

      id = R.id.status_btn;
      TextView statusBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusBtn == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      return new PlayerLayoutPrepareViewBinding((FrameLayout) rootView, message, netWarningLayout,
          startPlay, statusBtn, thumb);
    }
    // Reached only via break, with id holding the ID whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
