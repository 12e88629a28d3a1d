/*
 * Binds the item_small_video_recommend layout: a LinearLayout root holding a caption TextView and
 * a RecyclerView. Both inflate overloads produce the view tree and pass it to bind, which looks up
 * the two children by id in order and throws naming the first one missing.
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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemSmallVideoRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView catalogTv;

  @NonNull
  public final RecyclerView itemList;

  private ItemSmallVideoRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView catalogTv, @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.catalogTv = catalogTv;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmallVideoRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmallVideoRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, if requested, is done separately by
    // addView.
    View root = inflater.inflate(R.layout.item_small_video_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallVideoRecommendBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.catalog_tv;
      TextView catalogTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (catalogTv == null) {
        break missingId;
      }

      id = R.id.item_list;
      // The RecyclerView is only located here; bind sets no adapter or layout manager on it.
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of the wrong type that also
      // lacks catalog_tv reports the missing id, not a ClassCastException.
      return new ItemSmallVideoRecommendBinding((LinearLayout) rootView, catalogTv, itemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
