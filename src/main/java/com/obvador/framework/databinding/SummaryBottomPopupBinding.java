/*
 * Gives typed access to the summary_bottom_popup layout: a LinearLayout root with three TextViews,
 * artists, popup_title and summary. The inflate overloads inflate the layout, attach it only on
 * request, and hand the root to bind. bind resolves the three ids in that order and either returns
 * a complete object or throws on the first absent view. The references are final and never looked
 * up again.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvador.framework.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * The private constructor leaves bind as the single factory, which guarantees every field is
 * non-null.
 */
public final class SummaryBottomPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artists;

  @NonNull
  public final TextView popupTitle;

  @NonNull
  public final TextView summary;

  private SummaryBottomPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView artists,
      @NonNull TextView popupTitle, @NonNull TextView summary) {
    this.rootView = rootView;
    this.artists = artists;
    this.popupTitle = popupTitle;
    this.summary = summary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryBottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryBottomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params here. When attachToParent is true it must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.summary_bottom_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryBottomPopupBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    // A break carries the failing id out of the block. For example, a layout without summary
    // passes the first two checks and reports summary.
    missingId: {
      id = R.id.artists;
      TextView artists = ViewBindings.findChildViewById(rootView, id);
      if (artists == null) {
        break missingId;
      }

      id = R.id.popup_title;
      TextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new SummaryBottomPopupBinding((LinearLayout) rootView, artists, popupTitle, summary);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
