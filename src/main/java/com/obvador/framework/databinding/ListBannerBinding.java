/*
 * Binds a banner list item, a FrameLayout that holds a background image, a timeline step view and
 * a title. inflate produces the tree, and bind resolves the three children and treats the root
 * itself as itemLy. Any missing child makes bind throw with that child's resource name.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.joketng.timelinestepview.view.TimeLineStepView;
import com.youth.banner.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ListBannerBinding implements ViewBinding {
  /**
   * Private, but itemLy refers to the same object, so callers reach the root either through that
   * field or through getRoot.
   */
  private final FrameLayout rootView;

  /**
   * Not searched for; bind assigns it by casting the root.
   */
  public final FrameLayout itemLy;

  public final ImageView movieBg;

  public final TimeLineStepView timeLineStepView;

  public final TextView title;

  private ListBannerBinding(FrameLayout rootView, FrameLayout itemLy,
      ImageView movieBg, TimeLineStepView timeLineStepView,
      TextView title) {
    this.rootView = rootView;
    this.itemLy = itemLy;
    this.movieBg = movieBg;
    this.timeLineStepView = timeLineStepView;
    this.title = title;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ListBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; attaching is done separately so that bind always
    // receives the item's own root.
    View root = inflater.inflate(R.layout.list_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListBannerBinding bind(View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before any missing child is reported.
      FrameLayout itemLy = (FrameLayout) rootView;

      id = R.id.movie_bg;
      ImageView movieBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (movieBg == null) {
        break missingId;
      }

      id = R.id.time_line_step_view;
      TimeLineStepView timeLineStepView = (TimeLineStepView) ViewBindings.findChildViewById(rootView, id);
      if (timeLineStepView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as itemLy.
      return new ListBannerBinding((FrameLayout) rootView, itemLy, movieBg, timeLineStepView, title);
    }
    // Reached only through a break; id then holds movie_bg, time_line_step_view or title,
    // whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
