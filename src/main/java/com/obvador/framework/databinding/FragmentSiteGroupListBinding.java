/*
 * Binds the fragment_site_group_list layout: an add TextView, a ClearInputEditText search field
 * and a RecyclerView under a root LinearLayout, which is also exposed as lyMain. bind resolves the
 * three child views in order and either builds the binding or throws a NullPointerException naming
 * the first absent id.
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

import com.obvador.framework.R;
import com.obvador.framework.widget.edittext.ClearInputEditText;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentSiteGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addBtn;

  /**
   * Must be a ClearInputEditText or a subclass, since bind casts the found view to that type.
   */
  @NonNull
  public final ClearInputEditText edtSearch;

  /**
   * Same object as rootView; bind takes it from the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout lyMain;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSiteGroupListBinding(@NonNull LinearLayout rootView, @NonNull TextView addBtn,
      @NonNull ClearInputEditText edtSearch, @NonNull LinearLayout lyMain,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.edtSearch = edtSearch;
    this.lyMain = lyMain;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSiteGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSiteGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout params only; the root is added to parent below when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_site_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSiteGroupListBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and reaches the throw with id still naming the lookup that failed.
    missingId: {
      id = R.id.addBtn;
      TextView addBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      ClearInputEditText edtSearch = (ClearInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      // No lookup, so no break is possible between the edtSearch check and the recyclerView
      // lookup.
      LinearLayout lyMain = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout's root has another
      // type.
      return new FragmentSiteGroupListBinding((LinearLayout) rootView, addBtn, edtSearch, lyMain,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
