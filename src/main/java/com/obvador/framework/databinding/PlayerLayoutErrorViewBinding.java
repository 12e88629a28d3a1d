/*
 * Wraps the inflated error layout and exposes its message text and status button as typed fields
 * on a FrameLayout root. Both inflate overloads end in bind. bind looks up each required child by
 * ID and either builds the holder or throws, naming the first ID it could not find.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.just.agentweb.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerLayoutErrorViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView statusBtn;

  private PlayerLayoutErrorViewBinding(@NonNull FrameLayout rootView, @NonNull TextView message,
      @NonNull TextView statusBtn) {
    this.rootView = rootView;
    this.message = message;
    this.statusBtn = statusBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attachment is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.player_layout_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being looked up, so breaking out of this block leaves it pointing at the
    // missing view for the message below.
    missingId: {
      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.status_btn;
      TextView statusBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusBtn == null) {
        break missingId;
      }

      return new PlayerLayoutErrorViewBinding((FrameLayout) rootView, message, statusBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
