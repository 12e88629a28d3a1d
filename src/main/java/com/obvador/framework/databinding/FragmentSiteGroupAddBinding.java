/*
 * Binds the fragment_site_group_add layout: an add TextView, a ClearInputEditText, a RecyclerView
 * and a save TextView under a root LinearLayout that also serves as lyMain. bind looks the views
 * up one by one and turns the first missing id into a NullPointerException message. Only a full
 * set of views reaches the private constructor.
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

public final class FragmentSiteGroupAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addSiteBtn;

  /**
   * Typed as ClearInputEditText, so the view with id edtTag must be that class or a subclass, or
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ClearInputEditText edtTag;

  /**
   * Same object as rootView, taken from the root rather than looked up.
   */
  @NonNull
  public final LinearLayout lyMain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView saveBtn;

  private FragmentSiteGroupAddBinding(@NonNull LinearLayout rootView, @NonNull TextView addSiteBtn,
      @NonNull ClearInputEditText edtTag, @NonNull LinearLayout lyMain,
      @NonNull RecyclerView recyclerView, @NonNull TextView saveBtn) {
    this.rootView = rootView;
    this.addSiteBtn = addSiteBtn;
    this.edtTag = edtTag;
    this.lyMain = lyMain;
    this.recyclerView = recyclerView;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSiteGroupAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSiteGroupAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params; attaching waits for the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_site_group_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSiteGroupAddBinding bind(@NonNull View rootView) {
    int id;
    // Every break lands at the error code after this block with id set to the view that failed.
    missingId: {
      id = R.id.addSiteBtn;
      TextView addSiteBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addSiteBtn == null) {
        break missingId;
      }

      id = R.id.edtTag;
      ClearInputEditText edtTag = (ClearInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtTag == null) {
        break missingId;
      }

      // Taken from the root, so it needs no null check; id still holds R.id.edtTag here, but no
      // break can happen before the next lookup reassigns it.
      LinearLayout lyMain = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      TextView saveBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new FragmentSiteGroupAddBinding((LinearLayout) rootView, addSiteBtn, edtTag, lyMain,
          recyclerView, saveBtn);
    }
    // id names the first view that was missing, found in the order addSiteBtn, edtTag,
    // recyclerView, saveBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
