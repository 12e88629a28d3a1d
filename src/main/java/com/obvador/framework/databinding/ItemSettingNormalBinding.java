/*
 * Holds the item_setting_normal layout's RelativeLayout root and four required views: an image
 * view, two text views and a badge text view. Both inflate overloads pass the inflated root to
 * bind, which finds each view by id and throws if one is absent.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.obvador.framework.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSettingNormalBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView back;

  public final TextView itemMsg;

  public final TextView itemSp;

  /**
   * This field is typed as BGABadgeTextView, so that type's methods can be called on it without a
   * cast.
   */
  public final BGABadgeTextView itemTitle;

  private ItemSettingNormalBinding(RelativeLayout rootView, ImageView back,
      TextView itemMsg, TextView itemSp,
      BGABadgeTextView itemTitle) {
    this.rootView = rootView;
    this.back = back;
    this.itemMsg = itemMsg;
    this.itemSp = itemSp;
    this.itemTitle = itemTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemSettingNormalBinding inflate(LayoutInflater inflater) {
    // No parent is given, so there are no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  public static ItemSettingNormalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView attaches afterwards so bind gets the layout
    // root, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_setting_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSettingNormalBinding bind(View rootView) {
    // Each lookup records its id first so the error names the missing view.
    int id;
    // The order is back, item_msg, item_sp, item_title. For example, with item_sp and item_title
    // both absent, back and item_msg succeed and the error names item_sp.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.item_msg;
      TextView itemMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemMsg == null) {
        break missingId;
      }

      id = R.id.item_sp;
      TextView itemSp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemSp == null) {
        break missingId;
      }

      id = R.id.item_title;
      BGABadgeTextView itemTitle = (BGABadgeTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new ItemSettingNormalBinding((RelativeLayout) rootView, back, itemMsg, itemSp,
          itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
