/*
 * Turns the web_media_list layout into a holder with a TextView, a RecyclerView and a
 * SwipeRefreshLayout under a LinearLayout root. inflate creates the views detached and passes the
 * root to bind, adding it to parent first when asked. bind looks up delete, recycler_view and
 * refresh_layout in that order and throws on the first one missing.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvador.framework.R;

/** Holds the views of the web media list layout (web_media_list): a delete-all action and a refreshable list. */
public final class WebMediaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Unlike in FragmentZhiboBinding, the refresh container here is a child found by id, not the
   * root.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private WebMediaListBinding(@NonNull LinearLayout rootView, @NonNull TextView delete,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.delete = delete;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root, which bind needs, rather than
    // parent.
    View root = inflater.inflate(R.layout.web_media_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebMediaListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The id is refresh_layout, not the refreshLayout id used by FragmentYouguoVideoBinding.
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a LinearLayout.
      return new WebMediaListBinding((LinearLayout) rootView, delete, recyclerView, refreshLayout);
    }
    // The message carries the package-qualified resource name of the id whose lookup broke out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
