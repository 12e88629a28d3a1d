/*
 * Wraps the fragment_movie_site_all layout so callers reach nine views through typed final fields
 * instead of repeated lookups. Both inflate overloads end in bind. bind resolves each required
 * view once and fails fast with the resource name of the first view it cannot find. Only after
 * every lookup succeeds does it build the instance through the private constructor. getRoot
 * returns the top LinearLayout, which is the view to add to a hierarchy when inflate was not asked
 * to attach it.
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
import com.obvador.framework.widget.edittext.ClearInputEditText;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentMovieSiteAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cleanAllBtn;

  @NonNull
  public final TextView cleanFailBtn;

  @NonNull
  public final ClearInputEditText edtSearch;

  /**
   * Not a separate child: bind fills it with the root view itself, so lyMain and getRoot() refer
   * to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout lyMain;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView searchSettingTv;

  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final TextView tagSettingTv;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentMovieSiteAllBinding(@NonNull LinearLayout rootView, @NonNull TextView cleanAllBtn,
      @NonNull TextView cleanFailBtn, @NonNull ClearInputEditText edtSearch,
      @NonNull LinearLayout lyMain, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView searchSettingTv,
      @NonNull SwitchButton switchBtn, @NonNull TextView tagSettingTv) {
    this.rootView = rootView;
    this.cleanAllBtn = cleanAllBtn;
    this.cleanFailBtn = cleanFailBtn;
    this.edtSearch = edtSearch;
    this.lyMain = lyMain;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchSettingTv = searchSettingTv;
    this.switchBtn = switchBtn;
    this.tagSettingTv = tagSettingTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_* attributes get no container to build
   * layout params from, and the caller must add getRoot() itself.
   */
  @NonNull
  public static FragmentMovieSiteAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieSiteAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left false here and done by hand below, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_movie_site_all, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views in a fixed order. A missing view throws NullPointerException naming it. A
   * view of the wrong type throws ClassCastException at its cast, and a root that is not a
   * LinearLayout fails at the cast to LinearLayout.
   */
  @NonNull
  public static FragmentMovieSiteAllBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup under way, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each break jumps past the return to the error code below; the block cannot end normally
    // because its last statement is a return.
    missingId: {
      id = R.id.cleanAllBtn;
      TextView cleanAllBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cleanAllBtn == null) {
        break missingId;
      }

      id = R.id.cleanFailBtn;
      TextView cleanFailBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cleanFailBtn == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      ClearInputEditText edtSearch = (ClearInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      // No lookup and no null check, because the root itself serves as lyMain; id keeps
      // R.id.edtSearch until the next lookup reassigns it.
      LinearLayout lyMain = (LinearLayout) rootView;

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

      id = R.id.search_setting_tv;
      TextView searchSettingTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchSettingTv == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      SwitchButton switchBtn = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tag_setting_tv;
      TextView tagSettingTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagSettingTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new FragmentMovieSiteAllBinding((LinearLayout) rootView, cleanAllBtn, cleanFailBtn,
          edtSearch, lyMain, recyclerView, refreshLayout, searchSettingTv, switchBtn, tagSettingTv);
    }
    // Example: if switchBtn is absent, id still equals R.id.switchBtn here, and the message ends
    // with that id's full resource name, of the form package:id/switchBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
