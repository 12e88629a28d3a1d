/*
 * Binds the item_video layout: a ConstraintLayout root holding two TextViews and a FrameLayout.
 * Callers either inflate a new tree or bind an existing one. bind looks up the three children in
 * order and builds the binding only when all are found; otherwise it throws with the first missing
 * id.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvador.framework.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnTitle;

  /**
   * Typed as FrameLayout. bind checks only that this view is present, not what it contains.
   */
  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final TextView tvTitle;

  private ItemVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnTitle,
      @NonNull FrameLayout playerContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTitle = btnTitle;
    this.playerContainer = playerContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root's layout parameters match the parent's
    // type before the optional addView runs.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run as btn_title, player_container, tv_title. If both btn_title and tv_title were
    // missing, the message would name btn_title, since the first failure ends the search.
    missingId: {
      id = R.id.btn_title;
      TextView btnTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnTitle == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout with a different root type fails here,
      // after all three children were found.
      return new ItemVideoBinding((ConstraintLayout) rootView, btnTitle, playerContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
