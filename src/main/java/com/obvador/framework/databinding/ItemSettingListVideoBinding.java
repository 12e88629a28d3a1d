/*
 * Holds the item_setting_list_video layout's LinearLayout root, a RecyclerView and a title text
 * view. Both views are required, and bind finds them by id; every inflate path ends in bind.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvador.framework.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSettingListVideoBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Only the view reference is held here; nothing in this class sets an adapter or layout manager.
   */
  public final RecyclerView itemList;

  public final TextView itemTitle;

  private ItemSettingListVideoBinding(LinearLayout rootView,
      RecyclerView itemList, TextView itemTitle) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.itemTitle = itemTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSettingListVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSettingListVideoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated root. The parent only supplies layout
    // params, and addView needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_setting_list_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSettingListVideoBinding bind(View rootView) {
    // Each lookup records its id first so the error names the missing view.
    int id;
    // item_list is checked before item_title, so if both are absent the error names item_list.
    missingId: {
      id = R.id.item_list;
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemSettingListVideoBinding((LinearLayout) rootView, itemList, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
