/*
 * Wraps the fragment_week_gift layout, exposing an ad container, two text views and two lists
 * under a LinearLayout root. inflate builds the layout and hands the root to bind, which looks up
 * the five children in order and throws on the first missing one. An instance is built only when
 * every lookup succeeds, so none of its fields is null.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvador.framework.R;

@SuppressWarnings("all")
public final class FragmentWeekGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final TextView daysTv;

  @NonNull
  public final TextView minTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewDaily;

  /**
   * Private, so instances come only from bind once all five views were found.
   */
  private FragmentWeekGiftBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adView,
      @NonNull TextView daysTv, @NonNull TextView minTv, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewDaily) {
    this.rootView = rootView;
    this.adView = adView;
    this.daysTv = daysTv;
    this.minTv = minTv;
    this.recyclerView = recyclerView;
    this.recyclerViewDaily = recyclerViewDaily;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeekGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens in addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_week_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeekGiftBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Storing id before each search lets a break report the right view; for example, if ad_view
      // and days_tv exist but min_tv does not, id is R.id.min_tv and the two list lookups are
      // skipped.
      id = R.id.ad_view;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.days_tv;
      TextView daysTv = ViewBindings.findChildViewById(rootView, id);
      if (daysTv == null) {
        break missingId;
      }

      id = R.id.min_tv;
      TextView minTv = ViewBindings.findChildViewById(rootView, id);
      if (minTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_daily;
      RecyclerView recyclerViewDaily = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDaily == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new FragmentWeekGiftBinding((LinearLayout) rootView, adView, daysTv, minTv,
          recyclerView, recyclerViewDaily);
    }
    // The resource name of the missing id makes the exception message say which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
