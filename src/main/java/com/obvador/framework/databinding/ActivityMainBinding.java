/*
 * Binds the activity_main layout, whose root is a FrameLayout, to typed fields for its nine named
 * child views, among them a ViewPager2, a TabLayout and a MarqueeView. Both inflate overloads end
 * in bind, which resolves the children in a fixed order and either returns a fully populated
 * binding or throws. The binding only holds references; it adds no listeners and keeps no state
 * beyond those views.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.obvador.framework.R;
import com.google.android.material.tabs.TabLayout;
import com.sunfusheng.marqueeview.MarqueeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final LinearLayout meLy;

  @NonNull
  public final ImageButton searchBtn;

  @NonNull
  public final RelativeLayout searchLy;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View top;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout mainLayout,
      @NonNull MarqueeView marqueeView, @NonNull LinearLayout meLy,
      @NonNull ImageButton searchBtn, @NonNull RelativeLayout searchLy, @NonNull TabLayout tab,
      @NonNull TextView titleTv, @NonNull View top, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.marqueeView = marqueeView;
    this.meLy = meLy;
    this.searchBtn = searchBtn;
    this.searchLy = searchLy;
    this.tab = tab;
    this.titleTv = titleTv;
    this.top = top;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without parent layout
    // parameters and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break it names the view that was not
    // found.
    int id;
    // Each lookup breaks out of this labelled block on the first null result. Code after the block
    // is therefore reached only when a view is missing, and the return inside is reached only when
    // all nine views were found.
    missingId: {
      id = R.id.main_layout;
      RelativeLayout mainLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = (MarqueeView) ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.me_ly;
      LinearLayout meLy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (meLy == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageButton searchBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_ly;
      RelativeLayout searchLy = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLy == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top;
      // Kept as a plain View with no cast, so the element with this ID may be of any view type.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMainBinding((FrameLayout) rootView, mainLayout, marqueeView, meLy,
          searchBtn, searchLy, tab, titleTv, top, viewpager);
    }
    // getResourceName yields the full name in package:type/entry form, so the message identifies
    // the missing view; for example, a layout lacking tab produces a message ending in id/tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
