/*
 * Holds the item_movie_source layout's root and two required text views, series and source_name,
 * which bind finds by id. itemRoot is the root itself, so getRoot and itemRoot return the same
 * view.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvador.framework.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMovieSourceBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout itemRoot;

  public final TextView series;

  public final TextView sourceName;

  private ItemMovieSourceBinding(LinearLayout rootView,
      LinearLayout itemRoot, TextView series, TextView sourceName) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.series = series;
    this.sourceName = sourceName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form, with no parent and no attaching.
   */
  public static ItemMovieSourceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMovieSourceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the inflated root reaches bind. addView attaches it
    // when asked, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_movie_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMovieSourceBinding bind(View rootView) {
    // Each lookup records its id first so the error names the missing view.
    int id;
    missingId: {
      // The root is cast, not looked up, so it can never be the missing view. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.series;
      TextView series = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (series == null) {
        break missingId;
      }

      id = R.id.source_name;
      TextView sourceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sourceName == null) {
        break missingId;
      }

      return new ItemMovieSourceBinding((LinearLayout) rootView, itemRoot, series, sourceName);
    }
    // id holds the first absent view's id: series if it is missing, otherwise source_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
