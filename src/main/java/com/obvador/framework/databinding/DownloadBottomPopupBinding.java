/*
 * Wraps the download_bottom_popup layout: two Buttons, a title TextView, a RecyclerView and a
 * SwipeRefreshLayout, under a LinearLayout root. inflate builds the tree and delegates to bind.
 * bind resolves the five children in order and builds the binding only when all are present.
 * Otherwise it reports the first missing one with a NullPointerException naming its resource.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvador.framework.R;

public final class DownloadBottomPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button allDownload;

  @NonNull
  public final Button downloadManager;

  @NonNull
  public final TextView popupTitle;

  /**
   * The list widget, found by ID independently of refreshLayout; bind does not check how the two
   * are nested in the layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Private, so bind is the only way in, and bind checks every argument against null first.
   */
  private DownloadBottomPopupBinding(@NonNull LinearLayout rootView, @NonNull Button allDownload,
      @NonNull Button downloadManager, @NonNull TextView popupTitle,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.allDownload = allDownload;
    this.downloadManager = downloadManager;
    this.popupTitle = popupTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadBottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadBottomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a parent provide layout params; attachToParent true then
    // adds the view with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.download_bottom_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadBottomPopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups stop at the first null; e.g. if recyclerView is missing, refreshLayout is never
    // searched and id equals R.id.recyclerView when the block is left.
    missingId: {
      id = R.id.all_download;
      Button allDownload = (Button) ViewBindings.findChildViewById(rootView, id);
      if (allDownload == null) {
        break missingId;
      }

      id = R.id.download_manager;
      Button downloadManager = (Button) ViewBindings.findChildViewById(rootView, id);
      if (downloadManager == null) {
        break missingId;
      }

      id = R.id.popup_title;
      TextView popupTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException after
      // all children have been found.
      return new DownloadBottomPopupBinding((LinearLayout) rootView, allDownload, downloadManager,
          popupTitle, recyclerView, refreshLayout);
    }
    // Runs only after a break, with id naming the child whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
