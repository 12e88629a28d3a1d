/*
 * Holds the item_setting_select layout's RelativeLayout root, a title text view and a switch
 * button. Both views are required, and bind finds them by id; both inflate overloads end in bind.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvador.framework.R;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSettingSelectBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView itemTitle;

  /**
   * This field is typed as SwitchButton, so that type's own methods are available without a cast.
   */
  public final SwitchButton switchBtn;

  private ItemSettingSelectBinding(RelativeLayout rootView,
      TextView itemTitle, SwitchButton switchBtn) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.switchBtn = switchBtn;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemSettingSelectBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form, with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static ItemSettingSelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root. addView attaches it and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_setting_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSettingSelectBinding bind(View rootView) {
    // Each lookup records its id first so the error names the missing view.
    int id;
    // item_title is checked before switchBtn, so when both are absent the error names item_title.
    missingId: {
      id = R.id.item_title;
      TextView itemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      SwitchButton switchBtn = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      return new ItemSettingSelectBinding((RelativeLayout) rootView, itemTitle, switchBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
