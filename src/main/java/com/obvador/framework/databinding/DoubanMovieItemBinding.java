/*
 * Binds the douban_movie_item card layout. Its root CardView is exposed both through getRoot and
 * as the itemLy field. inflate creates the view tree. bind takes the root as itemLy and then
 * searches beneath it for a poster ImageView, a SlantedTextView and three TextViews. The private
 * constructor runs only when all of them are found; otherwise bind throws a NullPointerException
 * that names the first missing resource.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.haozhang.lib.SlantedTextView;
import com.just.agentweb.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DoubanMovieItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final CardView itemLy;

  @NonNull
  public final ImageView movieBg;

  @NonNull
  public final SlantedTextView radio;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvActor;

  @NonNull
  public final TextView tvDirector;

  private DoubanMovieItemBinding(@NonNull CardView rootView, @NonNull CardView itemLy,
      @NonNull ImageView movieBg, @NonNull SlantedTextView radio, @NonNull TextView title,
      @NonNull TextView tvActor, @NonNull TextView tvDirector) {
    this.rootView = rootView;
    this.itemLy = itemLy;
    this.movieBg = movieBg;
    this.radio = radio;
    this.title = title;
    this.tvActor = tvActor;
    this.tvDirector = tvDirector;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubanMovieItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the card gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubanMovieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true, the card is added
    // afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.douban_movie_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubanMovieItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Not a lookup, so this step can never hit the missing-view path and leaves id unset; a root
      // that is not a CardView throws ClassCastException here instead.
      CardView itemLy = (CardView) rootView;

      // findChildViewById searches below the root, which is why the root was taken by a direct
      // cast above and not by an ID lookup.
      id = R.id.movie_bg;
      ImageView movieBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (movieBg == null) {
        break missingId;
      }

      id = R.id.radio;
      SlantedTextView radio = (SlantedTextView) ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = com.youth.banner.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_actor;
      TextView tvActor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActor == null) {
        break missingId;
      }

      id = R.id.tv_director;
      TextView tvDirector = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDirector == null) {
        break missingId;
      }

      // Both of the first two arguments are the same root view, so getRoot() and itemLy refer to
      // the same card.
      return new DoubanMovieItemBinding((CardView) rootView, itemLy, movieBg, radio, title, tvActor,
          tvDirector);
    }
    // id holds the ID of the lookup that returned null, e.g. R.id.radio when only the
    // SlantedTextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
