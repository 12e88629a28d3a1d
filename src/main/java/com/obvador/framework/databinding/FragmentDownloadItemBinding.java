/*
 * Binds the fragment_download_item layout to an immutable object. The object holds the
 * LinearLayout root and eleven required children, including a RecyclerView, a SwipeRefreshLayout,
 * a FloatingActionButton and several TextViews and LinearLayouts. inflate inflates the layout
 * detached and passes the root to bind. bind looks up each child by ID in order, then either calls
 * the private constructor or throws an exception naming the first ID that yielded no view.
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

import com.obvador.framework.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDownloadItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the view under clear_btn only needs to be a TextView or subclass for
   * bind's cast to succeed. startOrPauseBtn and tvClearAll follow the same rule.
   */
  @NonNull
  public final TextView clearBtn;

  @NonNull
  public final TextView downloadSizeTv;

  @NonNull
  public final LinearLayout lyDownloadSize;

  @NonNull
  public final LinearLayout lyTips;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The view under setting_btn must be a FloatingActionButton; any other type makes the cast in
   * bind throw ClassCastException.
   */
  @NonNull
  public final FloatingActionButton settingBtn;

  @NonNull
  public final TextView startOrPauseBtn;

  @NonNull
  public final TextView tvClearAll;

  @NonNull
  public final TextView tvShowTips;

  @NonNull
  public final TextView tvTips;

  /**
   * Private; reached only from bind after all eleven lookups have returned non-null views.
   */
  private FragmentDownloadItemBinding(@NonNull LinearLayout rootView, @NonNull TextView clearBtn,
      @NonNull TextView downloadSizeTv, @NonNull LinearLayout lyDownloadSize,
      @NonNull LinearLayout lyTips, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull FloatingActionButton settingBtn,
      @NonNull TextView startOrPauseBtn, @NonNull TextView tvClearAll, @NonNull TextView tvShowTips,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.downloadSizeTv = downloadSizeTv;
    this.lyDownloadSize = lyDownloadSize;
    this.lyTips = lyTips;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.settingBtn = settingBtn;
    this.startOrPauseBtn = startOrPauseBtn;
    this.tvClearAll = tvClearAll;
    this.tvShowTips = tvShowTips;
    this.tvTips = tvTips;
  }

  /**
   * Returns the LinearLayout root that bind cast from its argument.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), which returns a root that no parent holds.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the layout root instead of parent, so bind gets the view
    // whose children it searches.
    View root = inflater.inflate(R.layout.fragment_download_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the ID of the view that came back
    // null.
    int id;
    // Lookups stop at the first miss. For example, if clear_btn, download_size_tv and
    // ly_download_size are found but ly_tips is missing, id equals R.id.ly_tips and recycler_view
    // onward is never searched.
    missingId: {
      id = R.id.clear_btn;
      TextView clearBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.download_size_tv;
      TextView downloadSizeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadSizeTv == null) {
        break missingId;
      }

      id = R.id.ly_download_size;
      LinearLayout lyDownloadSize = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyDownloadSize == null) {
        break missingId;
      }

      id = R.id.ly_tips;
      LinearLayout lyTips = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyTips == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      FloatingActionButton settingBtn = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.start_or_pause_btn;
      // Any view under start_or_pause_btn passes as long as it is a TextView or subclass; a
      // different type throws ClassCastException rather than the missing-view exception.
      TextView startOrPauseBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startOrPauseBtn == null) {
        break missingId;
      }

      id = R.id.tv_clear_all;
      TextView tvClearAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClearAll == null) {
        break missingId;
      }

      id = R.id.tv_show_tips;
      TextView tvShowTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShowTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only
      // descendants. A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentDownloadItemBinding((LinearLayout) rootView, clearBtn, downloadSizeTv,
          lyDownloadSize, lyTips, recyclerView, refreshLayout, settingBtn, startOrPauseBtn,
          tvClearAll, tvShowTips, tvTips);
    }
    // Produces a message such as the prefix followed by a resource name ending in id/ly_tips,
    // using the ID left in id by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
