/*
 * Binds the layout_empty_view layout, whose root is a SwipeRefreshLayout holding a Button, an
 * ImageView and two TextViews. inflate builds the tree and passes it to bind. bind finds the
 * children by id and exposes the root twice, as rootView and as layoutRefresh. The binding is
 * built only once every lookup succeeds; otherwise bind throws, naming the id that failed.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvador.framework.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnEmptyOption;

  @NonNull
  public final ImageView ivEmptyImage;

  /**
   * Same object as rootView, taken by casting the root rather than by lookup.
   */
  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final TextView tvEmptyHint;

  @NonNull
  public final TextView tvEmptyMsg;

  private LayoutEmptyViewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnEmptyOption, @NonNull ImageView ivEmptyImage,
      @NonNull SwipeRefreshLayout layoutRefresh, @NonNull TextView tvEmptyHint,
      @NonNull TextView tvEmptyMsg) {
    this.rootView = rootView;
    this.btnEmptyOption = btnEmptyOption;
    this.ivEmptyImage = ivEmptyImage;
    this.layoutRefresh = layoutRefresh;
    this.tvEmptyHint = tvEmptyHint;
    this.tvEmptyMsg = tvEmptyMsg;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the caller gets an unattached root whose layout parameters may
    // still come from the given parent.
    View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run as btn_empty_option, iv_empty_image, tv_empty_hint, tv_empty_msg. For example,
      // if iv_empty_image is absent, the block exits with id set to it, and tv_empty_hint is never
      // searched.
      id = R.id.btn_empty_option;
      Button btnEmptyOption = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyOption == null) {
        break missingId;
      }

      id = R.id.iv_empty_image;
      ImageView ivEmptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      // This cast takes no id and leaves id at the iv_empty_image value. A later failure sets its
      // own id before breaking out, so reports stay accurate.
      SwipeRefreshLayout layoutRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tv_empty_hint;
      TextView tvEmptyHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      id = R.id.tv_empty_msg;
      TextView tvEmptyMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      // The root is cast twice to SwipeRefreshLayout, so rootView and layoutRefresh hold the same
      // view.
      return new LayoutEmptyViewBinding((SwipeRefreshLayout) rootView, btnEmptyOption, ivEmptyImage,
          layoutRefresh, tvEmptyHint, tvEmptyMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
