/*
 * Binds a watch-history card: a CardView root with a duration text, a media title, a background
 * image, an icon, a progress bar, a slanted label and a title. inflate yields the tree and bind
 * finds seven children below it, using the root itself as itemLy. The first child that is absent
 * aborts binding with an exception naming its resource, so a built binding has all of its views.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.haozhang.lib.SlantedTextView;
import com.just.agentweb.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Every public field is final and assigned once in the constructor from the views bind found.
 */
public final class ListMovieHistoryBinding implements ViewBinding {
  public final TextView durationTv;

  public final CardView itemLy;

  public final TextView mediaTitle;

  public final ImageView movieBg;

  public final ImageView platinumIv;

  public final ProgressBar progress;

  public final SlantedTextView radio;

  public final TextView title;

  private final CardView rootView;

  /**
   * Two CardView parameters follow each other; bind passes the same root for rootView and itemLy.
   */
  private ListMovieHistoryBinding(CardView rootView, TextView durationTv,
      CardView itemLy, TextView mediaTitle, ImageView movieBg,
      ImageView platinumIv, ProgressBar progress,
      SlantedTextView radio, TextView title) {
    this.rootView = rootView;
    this.durationTv = durationTv;
    this.itemLy = itemLy;
    this.mediaTitle = mediaTitle;
    this.movieBg = movieBg;
    this.platinumIv = platinumIv;
    this.progress = progress;
    this.radio = radio;
    this.title = title;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ListMovieHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListMovieHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the view is added to parent afterwards.
    View root = inflater.inflate(R.layout.list_movie_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first one that returns null decides which id is reported.
   */
  public static ListMovieHistoryBinding bind(View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // duration_tv is looked up before the root is cast, so a missing duration text is reported
      // even when the root is not a CardView.
      id = R.id.duration_tv;
      TextView durationTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      // Reached only after duration_tv was found; a non-CardView root fails here with
      // ClassCastException.
      CardView itemLy = (CardView) rootView;

      id = R.id.media_title;
      TextView mediaTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mediaTitle == null) {
        break missingId;
      }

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

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.radio;
      SlantedTextView radio = (SlantedTextView) ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      // The title id is taken from the banner library's R class; the lookup itself works as the
      // others do.
      id = com.youth.banner.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Three TextView parameters (durationTv, mediaTitle, title) share a type; passing them in
      // another order would compile but swap the views.
      return new ListMovieHistoryBinding((CardView) rootView, durationTv, itemLy, mediaTitle,
          movieBg, platinumIv, progress, radio, title);
    }
    // For example, with every child present except radio, id holds R.id.radio here and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
