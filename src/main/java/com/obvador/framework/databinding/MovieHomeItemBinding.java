/*
 * Binds the movie_home_item layout, a LinearLayout root with a catalog label, a nested
 * RecyclerView, a see-more label, a Lottie animation view and a slanted source tag. Both inflate
 * overloads end in bind. bind looks up the five children in a fixed order and builds the binding
 * through the private constructor only if every one is present. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.haozhang.lib.SlantedTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvador.framework.R;

public final class MovieHomeItemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView catalogTv;

  /**
   * A RecyclerView inside the item layout; bind finds it by id like the other children.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView seeMore;

  @NonNull
  public final LottieAnimationView slideView;

  @NonNull
  public final SlantedTextView sourceTv;

  private MovieHomeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView catalogTv,
      @NonNull RecyclerView itemList, @NonNull TextView seeMore,
      @NonNull LottieAnimationView slideView, @NonNull SlantedTextView sourceTv) {
    this.rootView = rootView;
    this.catalogTv = catalogTv;
    this.itemList = itemList;
    this.seeMore = seeMore;
    this.slideView = slideView;
    this.sourceTv = sourceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; adding it is left to the code
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.movie_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieHomeItemBinding bind(@NonNull View rootView) {
    // Written before each break, then read once on the error path to name the missing view.
    int missingId;
    missingId: {
      final int id_catalog_tv = R.id.catalog_tv;

      final TextView catalogTv;

      // The lookup walks the root's descendants, so the root's own id would not match.
      catalogTv = (TextView) ViewBindings.findChildViewById(rootView, id_catalog_tv);
      if (catalogTv == null) {
        missingId = id_catalog_tv;

        break missingId;
      }
      final int id_item_list = R.id.item_list;

      final RecyclerView itemList;

      itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id_item_list);
      if (itemList == null) {
        missingId = id_item_list;

        break missingId;
      }
      final int id_see_more = R.id.see_more;

      final TextView seeMore;

      seeMore = (TextView) ViewBindings.findChildViewById(rootView, id_see_more);
      if (seeMore == null) {
        missingId = id_see_more;

        break missingId;
      }
      final int id_slide_view = R.id.slide_view;

      final LottieAnimationView slideView;

      // Cast to LottieAnimationView; a view of another class under slide_view throws
      // ClassCastException rather than a missing-view error.
      slideView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id_slide_view);
      if (slideView == null) {
        missingId = id_slide_view;

        break missingId;
      }
      final int id_source_tv = R.id.source_tv;

      final SlantedTextView sourceTv;

      // Cast to the library's SlantedTextView, with the same ClassCastException risk for a view of
      // another type.
      sourceTv = (SlantedTextView) ViewBindings.findChildViewById(rootView, id_source_tv);
      if (sourceTv == null) {
        missingId = id_source_tv;

        break missingId;
      }
      // Reached only after all five lookups succeed; the root is cast to LinearLayout at this
      // point.
      return new MovieHomeItemBinding((LinearLayout) rootView, catalogTv, itemList, seeMore,
          slideView, sourceTv);
    }
    // With several views missing, only the first in lookup order is named, e.g. item_list ahead of
    // see_more.
    final String resourceName = rootView.getResources().getResourceName(missingId);

    final String message = "Missing required view with ID: ".concat(resourceName);

    throw new NullPointerException(message);
  }
}
