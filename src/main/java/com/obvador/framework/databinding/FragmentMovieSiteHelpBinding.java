/*
 * Binds the fragment_movie_site_help layout. bind fetches three TextViews from under the root
 * LinearLayout, stops at the first missing one with a NullPointerException that names its id, and
 * passes the results to the private constructor. The root is held twice, as rootView for getRoot
 * and as lyMain.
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

public final class FragmentMovieSiteHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root cast, not from a lookup.
   */
  @NonNull
  public final LinearLayout lyMain;

  @NonNull
  public final TextView noLowerInfo;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final TextView sitesVideoHelp;

  private FragmentMovieSiteHelpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyMain,
      @NonNull TextView noLowerInfo, @NonNull TextView searchBtn,
      @NonNull TextView sitesVideoHelp) {
    this.rootView = rootView;
    this.lyMain = lyMain;
    this.noLowerInfo = noLowerInfo;
    this.searchBtn = searchBtn;
    this.sitesVideoHelp = sitesVideoHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieSiteHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attaching forced off, then adds the root to parent itself when asked; a true
   * flag with a null parent fails at addView.
   */
  @NonNull
  public static FragmentMovieSiteHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_movie_site_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieSiteHelpBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves the block with id set to the view just looked up, so the message below
    // names that view.
    missingId: {
      // Runs before any lookup and is never null-checked; if the root is not a LinearLayout, this
      // cast throws ClassCastException before any view is searched.
      LinearLayout lyMain = (LinearLayout) rootView;

      id = R.id.no_lower_info;
      TextView noLowerInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noLowerInfo == null) {
        break missingId;
      }

      id = R.id.search_btn;
      TextView searchBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.sites_video_help;
      TextView sitesVideoHelp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sitesVideoHelp == null) {
        break missingId;
      }

      // Reached only after all three TextViews were found.
      return new FragmentMovieSiteHelpBinding((LinearLayout) rootView, lyMain, noLowerInfo,
          searchBtn, sitesVideoHelp);
    }
    // getResourceName turns the numeric id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
