/*
 * Binds the media_index_drawer layout, a LinearLayout root holding a RecyclerView and a
 * SwipeRefreshLayout, and exposes both as fields. The inflate overloads create the tree and call
 * bind. bind looks up recyclerView first and refreshLayout second, and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding never holds a
 * null view.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvador.framework.R;

public final class MediaIndexDrawerBinding implements ViewBinding {
  /**
   * Private and handed out through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private MediaIndexDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaIndexDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaIndexDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it, while the false flag leaves
    // the adding to the code below; attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.media_index_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaIndexDrawerBinding bind(@NonNull View rootView) {
    // Holds the id of the first view that could not be found; it is read only on the error path
    // after the labeled block.
    int missingId;
    missingId: {
      final int id_recyclerView = R.id.recyclerView;

      final RecyclerView recyclerView;

      // findChildViewById searches the root's descendants, so these views may sit at any depth
      // under it.
      recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id_recyclerView);
      if (recyclerView == null) {
        missingId = id_recyclerView;

        break missingId;
      }
      final int id_refresh_layout = R.id.refreshLayout;

      final SwipeRefreshLayout refreshLayout;

      // Checked only after recyclerView is found, so when both are missing the error names
      // recyclerView.
      refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id_refresh_layout);
      if (refreshLayout == null) {
        missingId = id_refresh_layout;

        break missingId;
      }
      // The root is cast to LinearLayout here, so a root of another type fails with
      // ClassCastException only after both lookups succeed.
      return new MediaIndexDrawerBinding((LinearLayout) rootView, recyclerView, refreshLayout);
    }
    final String resourceName = rootView.getResources().getResourceName(missingId);

    final String message = "Missing required view with ID: ".concat(resourceName);

    // The message carries the full resource name from getResourceName.
    throw new NullPointerException(message);
  }
}
