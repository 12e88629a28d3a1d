/*
 * Binds the layout_float_controller layout: a FrameLayout root with three ImageViews and a
 * ProgressBar. inflate creates the tree and hands it to bind. bind looks up each of the four
 * children and builds the binding only when all are present. A missing child makes bind throw,
 * naming that child's resource id.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvador.framework.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LayoutFloatControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnSkip;

  /**
   * Typed as ProgressBar. The binding only holds it; showing or hiding it is left to callers.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView startPlay;

  private LayoutFloatControllerBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnSkip, @NonNull ProgressBar loading, @NonNull ImageView startPlay) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSkip = btnSkip;
    this.loading = loading;
    this.startPlay = startPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; attaching happens solely through the
    // addView call below.
    View root = inflater.inflate(R.layout.layout_float_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run as btn_close, btn_skip, loading, start_play. For example, if loading is missing,
    // id holds the loading id when the block exits, and start_play is never searched.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      ImageView btnSkip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.start_play;
      ImageView startPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (startPlay == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other root type throws ClassCastException after all four
      // lookups succeed.
      return new LayoutFloatControllerBinding((FrameLayout) rootView, btnClose, btnSkip, loading,
          startPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
