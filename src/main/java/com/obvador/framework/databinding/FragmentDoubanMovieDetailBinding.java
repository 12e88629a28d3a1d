/*
 * Binds the fragment_douban_movie_detail layout to an immutable object. The object holds the
 * CoordinatorLayout root and fifteen required children: one ImageView, one RecyclerView, one
 * NestedScrollView and twelve TextViews. Either inflate overload inflates the layout detached and
 * passes the root to bind. bind searches for the children by ID in the order written, which is
 * alphabetical by ID, and stops at the first one not found, throwing with that ID's resource name.
 * Otherwise it passes all fifteen to the private constructor.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.obvador.framework.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDoubanMovieDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView datePublish;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView ratingCount;

  @NonNull
  public final TextView ratingValue;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The other bindings here cast R.id.refreshLayout to SwipeRefreshLayout, but this layout holds a
   * NestedScrollView under that ID. Only scroll-view methods are available on it.
   */
  @NonNull
  public final NestedScrollView refreshLayout;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title2Tv;

  @NonNull
  public final TextView tvActor;

  @NonNull
  public final TextView tvDirector;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvOtherName;

  @NonNull
  public final TextView tvScreenwriter;

  @NonNull
  public final TextView type;

  /**
   * Private; bind is its only caller, and it passes views that have already been checked for null.
   */
  private FragmentDoubanMovieDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView country, @NonNull TextView datePublish, @NonNull ImageView ivImage,
      @NonNull TextView ratingCount, @NonNull TextView ratingValue,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView refreshLayout,
      @NonNull TextView summary, @NonNull TextView title2Tv, @NonNull TextView tvActor,
      @NonNull TextView tvDirector, @NonNull TextView tvDuration, @NonNull TextView tvOtherName,
      @NonNull TextView tvScreenwriter, @NonNull TextView type) {
    this.rootView = rootView;
    this.country = country;
    this.datePublish = datePublish;
    this.ivImage = ivImage;
    this.ratingCount = ratingCount;
    this.ratingValue = ratingValue;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.summary = summary;
    this.title2Tv = title2Tv;
    this.tvActor = tvActor;
    this.tvDirector = tvDirector;
    this.tvDuration = tvDuration;
    this.tvOtherName = tvOtherName;
    this.tvScreenwriter = tvScreenwriter;
    this.type = type;
  }

  /**
   * Returns the CoordinatorLayout that bind cast from its argument. When built through inflate,
   * this is the view the inflater produced.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoubanMovieDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoubanMovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root rather than parent, and bind depends on
    // getting the layout root.
    View root = inflater.inflate(R.layout.fragment_douban_movie_detail, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoubanMovieDetailBinding bind(@NonNull View rootView) {
    // Reassigned before each of the fifteen lookups, so it always names the view currently being
    // searched for.
    int id;
    // A layout missing several IDs reports only the first in this order. For example, if country
    // is found and date_publish is absent, the block exits with id equal to R.id.date_publish, and
    // the remaining thirteen IDs are never searched.
    missingId: {
      id = R.id.country;
      TextView country = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.date_publish;
      TextView datePublish = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (datePublish == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rating_count;
      TextView ratingCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingCount == null) {
        break missingId;
      }

      id = R.id.rating_value;
      TextView ratingValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // If a view exists under this ID but is not a NestedScrollView, the cast throws
      // ClassCastException instead of the missing-view NullPointerException.
      NestedScrollView refreshLayout = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title_2_tv;
      TextView title2Tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title2Tv == null) {
        break missingId;
      }

      id = R.id.tv_actor;
      TextView tvActor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActor == null) {
        break missingId;
      }

      id = R.id.tv_director;
      TextView tvDirector = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDirector == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_other_name;
      TextView tvOtherName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOtherName == null) {
        break missingId;
      }

      id = R.id.tv_screenwriter;
      TextView tvScreenwriter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScreenwriter == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById does not check the root
      // itself. A root that is not a CoordinatorLayout throws ClassCastException here.
      return new FragmentDoubanMovieDetailBinding((CoordinatorLayout) rootView, country, datePublish,
          ivImage, ratingCount, ratingValue, recyclerView, refreshLayout, summary, title2Tv,
          tvActor, tvDirector, tvDuration, tvOtherName, tvScreenwriter, type);
    }
    // getResourceName expands the numeric ID into its resource name. The date_publish example
    // produces a message ending in id/date_publish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
