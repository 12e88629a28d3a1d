/*
 * Binds a second movie list item: a CardView root with a background image, an icon, a slanted
 * label, a season text and a title. inflate builds the tree and bind resolves the five children
 * below it, using the root as itemLy. A missing child raises an exception naming it, so a returned
 * binding is always complete.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.haozhang.lib.SlantedTextView;
import com.just.agentweb.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Same object as the root; bind assigns it by casting.
 */
public final class ListMovieItem2Binding implements ViewBinding {
  public final CardView itemLy;

  public final ImageView movieBg;

  public final ImageView platinumIv;

  public final SlantedTextView radio;

  public final TextView season;

  public final TextView title;

  private final CardView rootView;

  /**
   * rootView and itemLy are both the root card; the remaining parameters match the lookups in
   * bind.
   */
  private ListMovieItem2Binding(CardView rootView, CardView itemLy,
      ImageView movieBg, ImageView platinumIv, SlantedTextView radio,
      TextView season, TextView title) {
    this.rootView = rootView;
    this.itemLy = itemLy;
    this.movieBg = movieBg;
    this.platinumIv = platinumIv;
    this.radio = radio;
    this.season = season;
    this.title = title;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ListMovieItem2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListMovieItem2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is false during inflation, and the view is added afterwards only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.list_movie_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below the root for each id in a fixed order and stops at the first one that is
   * absent.
   */
  public static ListMovieItem2Binding bind(View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a wrong root type fails with ClassCastException before
      // any missing child is reported.
      CardView itemLy = (CardView) rootView;

      id = R.id.movie_bg;
      ImageView movieBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (movieBg == null) {
        break missingId;
      }

      id = R.id.platinum_iv;
      ImageView platinumIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (platinumIv == null) {
        break missingId;
      }

      id = R.id.radio;
      SlantedTextView radio = (SlantedTextView) ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.season;
      TextView season = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (season == null) {
        break missingId;
      }

      // The title id is taken from the banner library's R class; the lookup itself works as the
      // others do.
      id = com.youth.banner.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // season and title are both TextViews, so keeping this argument order matters; swapped, they
      // would compile but bind the wrong views.
      return new ListMovieItem2Binding((CardView) rootView, itemLy, movieBg, platinumIv, radio,
          season, title);
    }
    // id names the failed lookup; with movie_bg and platinum_iv found but radio absent, the
    // message names radio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
