/*
 * Binds the activity_movie_all layout, rooted in a LinearLayout, to six typed child views: two
 * image buttons, a FrameLayout container, a LinearLayout, a RelativeLayout and a TextView.
 * Instances come only from bind, reached directly or through either inflate overload. Every field
 * is final, so each is set once and never reassigned.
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

import com.obvador.framework.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMovieAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout lySource;

  @NonNull
  public final ImageButton searchBtn;

  @NonNull
  public final RelativeLayout searchLy;

  @NonNull
  public final TextView sourceTv;

  /**
   * Private so that only bind can construct a binding, after it has checked that none of the
   * arguments is null.
   */
  private ActivityMovieAllBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backBtn,
      @NonNull FrameLayout container, @NonNull LinearLayout lySource,
      @NonNull ImageButton searchBtn, @NonNull RelativeLayout searchLy,
      @NonNull TextView sourceTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.container = container;
    this.lySource = lySource;
    this.searchBtn = searchBtn;
    this.searchLy = searchLy;
    this.sourceTv = sourceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovieAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout parameters but not attached by the
    // inflater, so the returned view is the layout root that bind expects. The explicit addView
    // below performs the attach when it is requested.
    View root = inflater.inflate(R.layout.activity_movie_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovieAllBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. If, say, back_btn is present but container is not, the
    // break leaves id equal to R.id.container and the remaining four lookups are skipped.
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ly_source;
      LinearLayout lySource = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lySource == null) {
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

      id = R.id.source_tv;
      TextView sourceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sourceTv == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, which throws ClassCastException if bind was given a
      // view of another type.
      return new ActivityMovieAllBinding((LinearLayout) rootView, backBtn, container, lySource,
          searchBtn, searchLy, sourceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
