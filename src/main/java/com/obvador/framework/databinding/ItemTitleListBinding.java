/*
 * Gives typed access to the views of the item_title_list layout so callers skip repeated id
 * lookups. Both inflate overloads build the view tree and pass its root to bind, which looks up
 * each required child in turn and builds the binding only once all five are found. If a child is
 * missing, bind throws with that view's resource name instead of returning a partly filled
 * binding. All fields are final, so a binding stays tied to the tree it was built from.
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

public final class ItemTitleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout avatarIv;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LinearLayout lyContainer;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes through bind, which has already checked each argument for
   * null.
   */
  private ItemTitleListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout avatarIv,
      @NonNull RecyclerView itemList, @NonNull LinearLayout lyContainer,
      @NonNull TextView timeTv, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.itemList = itemList;
    this.lyContainer = lyContainer;
    this.timeTv = timeTv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that fit it; attaching
    // is left to the explicit addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_title_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found, so
    // the constructor is skipped and the code after the block reports that id.
    missingId: {
      id = R.id.avatar_iv;
      LinearLayout avatarIv = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.ly_container;
      LinearLayout lyContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyContainer == null) {
        break missingId;
      }

      id = R.id.timeTV;
      TextView timeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // This id constant comes from another package's R class, so the lookup only succeeds if the
      // layout uses that shared id name.
      id = com.youth.banner.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemTitleListBinding((LinearLayout) rootView, avatarIv, itemList, lyContainer,
          timeTv, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
