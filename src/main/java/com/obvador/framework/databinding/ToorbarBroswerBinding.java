/*
 * Gives typed access to the toorbar_broswer layout, whose root is a Toolbar. That root is exposed
 * twice, through getRoot() and the toolbar field. bind looks up nine descendants by id in order:
 * five ImageViews, a RelativeLayout, a SimpleSearchView, a TextView and a view_line that may be
 * any View. It throws on the first one missing. The inflate methods inflate the layout, add it to
 * a parent on request, and then delegate to bind.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.obvador.framework.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * The private constructor ensures every instance comes from bind, so all ten fields are non-null.
 */
public final class ToorbarBroswerBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final SimpleSearchView searchView;

  /**
   * Refers to the same object as the root; bind passes the cast root for both.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final View viewLine;

  private ToorbarBroswerBinding(@NonNull Toolbar rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFinish, @NonNull ImageView ivMore, @NonNull ImageView ivRefresh,
      @NonNull ImageView ivSearch, @NonNull RelativeLayout searchBar,
      @NonNull SimpleSearchView searchView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFinish = ivFinish;
    this.ivMore = ivMore;
    this.ivRefresh = ivRefresh;
    this.ivSearch = ivSearch;
    this.searchBar = searchBar;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToorbarBroswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToorbarBroswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, since attachToRoot is false. A true
    // attachToParent adds the root below and requires a non-null parent.
    View root = inflater.inflate(R.layout.toorbar_broswer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToorbarBroswerBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    // Each lookup writes id first, so a break reports the view that failed. For example, if
    // iv_refresh is absent, iv_back, iv_finish and iv_more pass, id is iv_refresh, and the later
    // ids are skipped.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.search_bar;
      RelativeLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchView;
      SimpleSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root itself becomes the toolbar field, so no lookup or id update is needed. A root
      // that is not a Toolbar throws ClassCastException here, before toolbar_title is checked.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as plain View, so any view class under view_line is accepted.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ToorbarBroswerBinding((Toolbar) rootView, ivBack, ivFinish, ivMore, ivRefresh,
          ivSearch, searchBar, searchView, toolbar, toolbarTitle, viewLine);
    }
    // Reached only from a break; id names the first missing descendant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
