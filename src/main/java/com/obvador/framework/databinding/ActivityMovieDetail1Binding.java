/*
 * Binds the activity_movie_detail_1 layout, whose root is a CoordinatorLayout, to ten typed
 * children, including a Toolbar, a NestedScrollView and a SlantedTextView. The inflate overloads
 * build the tree from that layout and pass it to bind, and bind can also wrap a tree that is
 * already inflated. Every child is required: bind looks them up in field order and throws on the
 * first absent one, so a returned binding never holds a null field.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.obvador.framework.R;
import com.haozhang.lib.SlantedTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMovieDetail1Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView detailSourceName;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final NestedScrollView refreshLayout;

  @NonNull
  public final SlantedTextView sourceTv;

  @NonNull
  public final TextView summary;

  @NonNull
  public final LinearLayout summaryTitle;

  @NonNull
  public final TextView tag;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Only bind calls this constructor, passing views it has already checked for null.
   */
  private ActivityMovieDetail1Binding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView detailSourceName, @NonNull TextView detailTitle, @NonNull ImageView image,
      @NonNull NestedScrollView refreshLayout, @NonNull SlantedTextView sourceTv,
      @NonNull TextView summary, @NonNull LinearLayout summaryTitle, @NonNull TextView tag,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.detailSourceName = detailSourceName;
    this.detailTitle = detailTitle;
    this.image = image;
    this.refreshLayout = refreshLayout;
    this.sourceTv = sourceTv;
    this.summary = summary;
    this.summaryTitle = summaryTitle;
    this.tag = tag;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovieDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the CoordinatorLayout root itself, which bind
    // requires.
    View root = inflater.inflate(R.layout.activity_movie_detail_1, parent, false);
    // Attaching is done here instead of by the inflater; with attachToParent true, a null parent
    // would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovieDetail1Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the throw below, with id still holding that
    // view's ID. For example, if toolbar is missing, id is R.id.toolbar and toolbar_title is never
    // searched.
    missingId: {
      id = R.id.detail_source_name;
      TextView detailSourceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailSourceName == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView detailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The view with ID refresh_layout must be a NestedScrollView, or this cast throws
      // ClassCastException.
      NestedScrollView refreshLayout = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.source_tv;
      // SlantedTextView comes from a third-party library; the element with ID source_tv must be of
      // that type.
      SlantedTextView sourceTv = (SlantedTextView) ViewBindings.findChildViewById(rootView, id);
      if (sourceTv == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.summary_title;
      LinearLayout summaryTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (summaryTitle == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityMovieDetail1Binding((CoordinatorLayout) rootView, detailSourceName,
          detailTitle, image, refreshLayout, sourceTv, summary, summaryTitle, tag, toolbar,
          toolbarTitle);
    }
    // Builds the message from the resource entry name; for example, the message ends in id/summary
    // when the summary view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
