/*
 * Gives typed access to the views of the sites_choose_popup layout, whose root is a LinearLayout.
 * The views are an app bar, a back button, a confirm control, a search field, two container
 * layouts, a list inside a pull-to-refresh layout, and three Spinners. The inflate methods create
 * the tree and pass its root to bind. bind finds all eleven views by id, one after another, and
 * fails fast on the first one missing. Once built, the object only exposes those references and
 * never looks them up again.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvador.framework.R;
import com.obvador.framework.widget.edittext.ClearInputEditText;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Instances exist only through bind, which passes every argument of the private constructor after
 * a null check, so no field is ever null.
 */
public final class SitesChoosePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ClearInputEditText edtSearch;

  @NonNull
  public final LinearLayout lySelectCatalog;

  @NonNull
  public final LinearLayout lySelectTag;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Spinner spGroup;

  @NonNull
  public final Spinner spTags;

  @NonNull
  public final Spinner spType;

  private SitesChoosePopupBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageButton backBtn, @NonNull TextView confirmButton,
      @NonNull ClearInputEditText edtSearch, @NonNull LinearLayout lySelectCatalog,
      @NonNull LinearLayout lySelectTag, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull Spinner spGroup, @NonNull Spinner spTags,
      @NonNull Spinner spType) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backBtn = backBtn;
    this.confirmButton = confirmButton;
    this.edtSearch = edtSearch;
    this.lySelectCatalog = lySelectCatalog;
    this.lySelectTag = lySelectTag;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.spGroup = spGroup;
    this.spTags = spTags;
    this.spType = spType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SitesChoosePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller is responsible for placing
    // getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SitesChoosePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params. Attachment is
    // done by hand below when attachToParent is true, and in that case a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.sites_choose_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SitesChoosePopupBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    // The order of the lookups decides which id is reported. If both sp_group and sp_type are
    // missing, only sp_group is named, because the block exits at the first failure.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      // findChildViewById is generic, so the type is fixed by this assignment. A view of another
      // class under edtSearch would raise ClassCastException here instead of the missing-view
      // error.
      ClearInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ly_select_catalog;
      LinearLayout lySelectCatalog = ViewBindings.findChildViewById(rootView, id);
      if (lySelectCatalog == null) {
        break missingId;
      }

      id = R.id.ly_select_tag;
      LinearLayout lySelectTag = ViewBindings.findChildViewById(rootView, id);
      if (lySelectTag == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sp_group;
      Spinner spGroup = ViewBindings.findChildViewById(rootView, id);
      if (spGroup == null) {
        break missingId;
      }

      id = R.id.sp_tags;
      Spinner spTags = ViewBindings.findChildViewById(rootView, id);
      if (spTags == null) {
        break missingId;
      }

      id = R.id.sp_type;
      Spinner spType = ViewBindings.findChildViewById(rootView, id);
      if (spType == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null. The LinearLayout cast throws
      // ClassCastException for any other root type.
      return new SitesChoosePopupBinding((LinearLayout) rootView, appBar, backBtn, confirmButton,
          edtSearch, lySelectCatalog, lySelectTag, recyclerView, refreshLayout, spGroup, spTags,
          spType);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
