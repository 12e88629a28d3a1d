/*
 * Binds the meta_video_pick layout, whose RelativeLayout root contains a single FrameLayout
 * exposed as surfaceContainer. inflate creates the tree and bind finds that one child by id,
 * throwing a NullPointerException with the resource name if it is absent.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvador.framework.R;

public final class MetaVideoPickBinding implements ViewBinding {
  /**
   * Returned through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout surfaceContainer;

  private MetaVideoPickBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout surfaceContainer) {
    this.rootView = rootView;
    this.surfaceContainer = surfaceContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetaVideoPickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so there is nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetaVideoPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below; attachToParent set to true with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.meta_video_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetaVideoPickBinding bind(@NonNull View rootView) {
    int missingId;
    missingId: {
      final int id_surface_container = R.id.surface_container;

      final FrameLayout surfaceContainer;

      // Searched among the root's descendants; this is the only required child.
      surfaceContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id_surface_container);
      if (surfaceContainer == null) {
        missingId = id_surface_container;

        break missingId;
      }
      // The RelativeLayout cast runs after the lookup, so a root of another type fails with
      // ClassCastException only once surface_container is found.
      return new MetaVideoPickBinding((RelativeLayout) rootView, surfaceContainer);
    }
    // Reached only from the break above, with missingId set to the surface_container id.
    final String resourceName = rootView.getResources().getResourceName(missingId);

    final String message = "Missing required view with ID: ".concat(resourceName);

    throw new NullPointerException(message);
  }
}
