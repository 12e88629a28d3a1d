/*
 * Binds the layout_error_view layout: a LinearLayout root with a TextView option, an ImageView and
 * a message TextView. Both inflate overloads end in bind. bind finds the three children in order
 * and builds the binding only if all exist; otherwise it throws with the first missing id's
 * resource name.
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

import com.obvador.framework.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LayoutErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView; the cast in bind needs the view with this id to be a TextView or a
   * subclass.
   */
  @NonNull
  public final TextView btnErrorOption;

  @NonNull
  public final ImageView ivErrorImage;

  @NonNull
  public final TextView tvErrorMsg;

  private LayoutErrorViewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnErrorOption,
      @NonNull ImageView ivErrorImage, @NonNull TextView tvErrorMsg) {
    this.rootView = rootView;
    this.btnErrorOption = btnErrorOption;
    this.ivErrorImage = ivErrorImage;
    this.tvErrorMsg = tvErrorMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.layout_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Order is btn_error_option, iv_error_image, tv_error_msg. If both of the last two were
      // missing, only iv_error_image would be reported.
      id = R.id.btn_error_option;
      TextView btnErrorOption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnErrorOption == null) {
        break missingId;
      }

      id = R.id.iv_error_image;
      ImageView ivErrorImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivErrorImage == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutErrorViewBinding((LinearLayout) rootView, btnErrorOption, ivErrorImage,
          tvErrorMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
