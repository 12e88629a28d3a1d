/*
 * Binds a guide banner item: a FrameLayout root with an info text, a background image and a title.
 * inflate builds the tree and hands it to bind, which finds the three children and uses the root
 * as itemLy. The first missing child raises an exception naming it.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ListBannerGuideBinding implements ViewBinding {
  public final TextView info;

  /**
   * Same object as the root; bind casts rather than searches for it.
   */
  public final FrameLayout itemLy;

  public final ImageView movieBg;

  public final TextView title;

  private final FrameLayout rootView;

  private ListBannerGuideBinding(FrameLayout rootView, TextView info,
      FrameLayout itemLy, ImageView movieBg, TextView title) {
    this.rootView = rootView;
    this.info = info;
    this.itemLy = itemLy;
    this.movieBg = movieBg;
    this.title = title;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ListBannerGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListBannerGuideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_banner_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListBannerGuideBinding bind(View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // info is looked up before the root is cast, so with info missing and a non-FrameLayout root
      // the missing-view message wins.
      id = R.id.info;
      TextView info = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // A ClassCastException here means info was found but the root is not a FrameLayout.
      FrameLayout itemLy = (FrameLayout) rootView;

      id = R.id.movie_bg;
      ImageView movieBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (movieBg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root fills both rootView and itemLy.
      return new ListBannerGuideBinding((FrameLayout) rootView, info, itemLy, movieBg, title);
    }
    // Lookup order is info, movie_bg, title; with info present and movie_bg missing, the message
    // names movie_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
