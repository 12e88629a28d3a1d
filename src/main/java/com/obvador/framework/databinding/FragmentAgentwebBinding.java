/*
 * Wraps the fragment_agentweb layout under a FrameLayout root: an ad container, two Lottie
 * animation views, two LinearLayouts, several TextViews and an ImageView, plus a toolbar. The
 * toolbar is held as a nested ToorbarBroswerBinding, not as a raw view. inflate builds the tree
 * and passes it to bind. bind finds each child in order, then binds the toolbar subtree with the
 * nested binding. Only after that does it call the private constructor.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvador.framework.R;

public final class FragmentAgentwebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adView;

  /**
   * Lottie animation view; opPlay is the other, and each is resolved by its own ID.
   */
  @NonNull
  public final LottieAnimationView downloadBtn;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView opAd;

  @NonNull
  public final TextView opDownload;

  @NonNull
  public final ImageView opFav;

  @NonNull
  public final TextView opFound;

  @NonNull
  public final LottieAnimationView opPlay;

  @NonNull
  public final LinearLayout optionMenu;

  /**
   * A binding rather than a view: bind finds the toolbar view by ID and wraps that subtree with
   * ToorbarBroswerBinding.bind, so its children are reached through this field.
   */
  @NonNull
  public final ToorbarBroswerBinding toolbar;

  /**
   * Private; bind is its only caller, and it passes views that have each passed a null check plus
   * the nested toolbar binding.
   */
  private FragmentAgentwebBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adView,
      @NonNull LottieAnimationView downloadBtn, @NonNull LinearLayout linearLayout,
      @NonNull TextView opAd, @NonNull TextView opDownload, @NonNull ImageView opFav,
      @NonNull TextView opFound, @NonNull LottieAnimationView opPlay,
      @NonNull LinearLayout optionMenu, @NonNull ToorbarBroswerBinding toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.downloadBtn = downloadBtn;
    this.linearLayout = linearLayout;
    this.opAd = opAd;
    this.opDownload = opDownload;
    this.opFav = opFav;
    this.opFound = opFound;
    this.opPlay = opPlay;
    this.optionMenu = optionMenu;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgentwebBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root FrameLayout gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgentwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; when attachToParent is true, addView below attaches
    // it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_agentweb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgentwebBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Children are searched in a fixed order and the first null ends the search; e.g. if opFav is
    // missing, id holds R.id.opFav and opFound, opPlay, optionMenu and toolbar are never looked
    // up.
    missingId: {
      id = R.id.ad_view;
      FrameLayout adView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      LottieAnimationView downloadBtn = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.opAd;
      TextView opAd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (opAd == null) {
        break missingId;
      }

      id = R.id.opDownload;
      TextView opDownload = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (opDownload == null) {
        break missingId;
      }

      id = R.id.opFav;
      ImageView opFav = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (opFav == null) {
        break missingId;
      }

      id = R.id.opFound;
      TextView opFound = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (opFound == null) {
        break missingId;
      }

      id = R.id.opPlay;
      LottieAnimationView opPlay = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (opPlay == null) {
        break missingId;
      }

      id = R.id.optionMenu;
      LinearLayout optionMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionMenu == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is handed to another binding instead of being stored
      // directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Nothing here catches exceptions from this nested bind, so any failure inside it propagates
      // out of this method; the missingId path only covers the toolbar view itself being absent.
      ToorbarBroswerBinding binding_toolbar = ToorbarBroswerBinding.bind(toolbar);

      // The root must be a FrameLayout, or this cast throws ClassCastException after all lookups
      // have succeeded.
      return new FragmentAgentwebBinding((FrameLayout) rootView, adView, downloadBtn, linearLayout,
          opAd, opDownload, opFav, opFound, opPlay, optionMenu, binding_toolbar);
    }
    // Reached only through a break, with id naming the first child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
