/*
 * Binds the phone_area_choose_popup layout, a LinearLayout root holding an app bar with a back
 * button and a confirm control, a search field of the project's ClearInputEditText type, and a
 * RecyclerView and a SwipeRefreshLayout. The inflate overloads produce the tree and delegate to
 * bind. bind looks up the six children in order and throws a NullPointerException naming the first
 * missing id. Only when all six are found does it build the binding, so every field of an instance
 * refers to a view in the tree.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvador.framework.R;
import com.obvador.framework.widget.edittext.ClearInputEditText;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhoneAreaChoosePopupBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton backBtn;

  /**
   * Typed as a TextView, so bind accepts any TextView, including subclasses, under confirm_button.
   */
  @NonNull
  public final TextView confirmButton;

  /**
   * The project's own edit-text widget; bind casts the view found under edtSearch to it.
   */
  @NonNull
  public final ClearInputEditText edtSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private PhoneAreaChoosePopupBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageButton backBtn,
      @NonNull TextView confirmButton, @NonNull ClearInputEditText edtSearch,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backBtn = backBtn;
    this.confirmButton = confirmButton;
    this.edtSearch = edtSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneAreaChoosePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneAreaChoosePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated; the view is attached below, and
    // only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.phone_area_choose_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneAreaChoosePopupBinding bind(@NonNull View rootView) {
    // Set before each break so that the error path can report which lookup failed.
    int missingId;
    missingId: {
      final int id_app_bar = R.id.appBar;

      final AppBarLayout appBar;

      // findChildViewById searches the root's descendants, so views nested inside the app bar are
      // also found.
      appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id_app_bar);
      if (appBar == null) {
        missingId = id_app_bar;

        break missingId;
      }
      final int id_back_btn = R.id.backBtn;

      final ImageButton backBtn;

      backBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id_back_btn);
      if (backBtn == null) {
        missingId = id_back_btn;

        break missingId;
      }
      final int id_confirm_button = R.id.confirm_button;

      final TextView confirmButton;

      confirmButton = (TextView) ViewBindings.findChildViewById(rootView, id_confirm_button);
      if (confirmButton == null) {
        missingId = id_confirm_button;

        break missingId;
      }
      final int id_edt_search = R.id.edtSearch;

      final ClearInputEditText edtSearch;

      // A view under edtSearch of any other class throws ClassCastException instead of being
      // reported as missing.
      edtSearch = (ClearInputEditText) ViewBindings.findChildViewById(rootView, id_edt_search);
      if (edtSearch == null) {
        missingId = id_edt_search;

        break missingId;
      }
      final int id_recyclerView = R.id.recyclerView;

      final RecyclerView recyclerView;

      recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id_recyclerView);
      if (recyclerView == null) {
        missingId = id_recyclerView;

        break missingId;
      }
      final int id_refresh_layout = R.id.refreshLayout;

      final SwipeRefreshLayout refreshLayout;

      // Checked last, so when both recyclerView and refreshLayout are missing the error names
      // recyclerView.
      refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id_refresh_layout);
      if (refreshLayout == null) {
        missingId = id_refresh_layout;

        break missingId;
      }
      // Reached only when all six lookups succeed; the root is cast to LinearLayout at this point.
      return new PhoneAreaChoosePopupBinding((LinearLayout) rootView, appBar, backBtn, confirmButton,
          edtSearch, recyclerView, refreshLayout);
    }
    // The stored id is resolved to its full resource name and used in the exception message.
    final String resourceName = rootView.getResources().getResourceName(missingId);

    final String message = "Missing required view with ID: ".concat(resourceName);

    throw new NullPointerException(message);
  }
}
