/*
 * Gives typed access to the tourguide_tooltip layout: a CardView root holding a LinearLayout
 * container and two TextViews for title and description. The inflate overloads inflate the layout,
 * attach it only when asked, and pass the root to bind. bind resolves the three ids in order and
 * throws a NullPointerException naming the first one missing. Otherwise it returns an object whose
 * final fields point into that tree.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.obvador.framework.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * bind is the sole factory, so the root and the three views are always present in an instance.
 */
public final class TourguideTooltipBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout toolTipContainer;

  @NonNull
  public final TextView toolTipDescTextView;

  @NonNull
  public final TextView toolTipTitleTextView;

  private TourguideTooltipBinding(@NonNull CardView rootView,
      @NonNull LinearLayout toolTipContainer, @NonNull TextView toolTipDescTextView,
      @NonNull TextView toolTipTitleTextView) {
    this.rootView = rootView;
    this.toolTipContainer = toolTipContainer;
    this.toolTipDescTextView = toolTipDescTextView;
    this.toolTipTitleTextView = toolTipTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TourguideTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated card detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TourguideTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params, because attachToRoot is false. The explicit
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tourguide_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TourguideTooltipBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    // A break exits with id set to the failing lookup. For example, a layout lacking
    // tool_tip_desc_text_view reports that id, and the title view is not checked.
    missingId: {
      id = R.id.tool_tip_container;
      LinearLayout toolTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolTipContainer == null) {
        break missingId;
      }

      id = R.id.tool_tip_desc_text_view;
      TextView toolTipDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolTipDescTextView == null) {
        break missingId;
      }

      id = R.id.tool_tip_title_text_view;
      TextView toolTipTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolTipTitleTextView == null) {
        break missingId;
      }

      // Requires the root to be a CardView; any other type throws ClassCastException.
      return new TourguideTooltipBinding((CardView) rootView, toolTipContainer, toolTipDescTextView,
          toolTipTitleTextView);
    }
    // Only a break reaches this line, so id is the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
