/*
 * Binds the item_tik_tok layout: a FrameLayout root holding one TikTokView. The inflate methods
 * build the tree and pass it to bind. Bind exposes the root as both rootView and container, looks
 * up the TikTokView by id, and throws with its resource name if the view is absent.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvador.framework.R;
import com.obvador.framework.player.dk.view.TikTokView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemTikTokBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TikTokView tiktokView;

  private ItemTikTokBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull TikTokView tiktokView) {
    this.rootView = rootView;
    this.container = container;
    this.tiktokView = tiktokView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTikTokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTikTokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; inflate returns the root unattached.
    View root = inflater.inflate(R.layout.item_tik_tok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTikTokBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a FrameLayout throws a
      // ClassCastException rather than the missing-view error.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.tiktok_view;
      // The only looked-up child, so any failure reports tiktok_view.
      TikTokView tiktokView = (TikTokView) ViewBindings.findChildViewById(rootView, id);
      if (tiktokView == null) {
        break missingId;
      }

      return new ItemTikTokBinding((FrameLayout) rootView, container, tiktokView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
