/*
 * Gives typed access to the toorbar_main layout, whose Toolbar root also serves as the toolbar
 * field. bind looks up seven descendants in a fixed order: four ImageViews, a SimpleSearchView, a
 * title TextView and a view_line of any View type. It either returns a full object or throws
 * naming the first absent id. The two inflate methods inflate the layout, attach it when asked,
 * and call bind.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.obvador.framework.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Only bind creates instances, and it checks each view before calling the constructor, so no field
 * is null.
 */
public final class ToorbarMainBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final SimpleSearchView searchView;

  /**
   * Same object as getRoot(); it is not looked up as a child.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final View viewLine;

  private ToorbarMainBinding(@NonNull Toolbar rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFinish, @NonNull ImageView ivMore, @NonNull ImageView ivSearch,
      @NonNull SimpleSearchView searchView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFinish = ivFinish;
    this.ivMore = ivMore;
    this.ivSearch = ivSearch;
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
  public static ToorbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToorbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params. When attachToParent is true,
    // the addView call below requires a non-null parent.
    View root = inflater.inflate(R.layout.toorbar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToorbarMainBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    // Lookup order decides the error. For example, if iv_more and toolbar_title are both missing,
    // the block exits at iv_more and toolbar_title is never checked.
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

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.searchView;
      SimpleSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root is reused rather than searched for. The cast throws ClassCastException when the
      // root is not a Toolbar, and id is left unchanged.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Declared as View, so whatever class carries view_line is accepted without a cast.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ToorbarMainBinding((Toolbar) rootView, ivBack, ivFinish, ivMore, ivSearch,
          searchView, toolbar, toolbarTitle, viewLine);
    }
    // id keeps the value set before the failed lookup and is turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
