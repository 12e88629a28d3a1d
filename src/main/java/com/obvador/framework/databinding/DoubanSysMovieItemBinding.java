/*
 * Binds the douban_sys_movie_item card layout. The root CardView is exposed through getRoot and
 * also as itemLy. Below it are a poster ImageView, a SlantedTextView and two TextViews. inflate
 * passes a freshly built tree to bind. bind looks up the children one by one and builds the
 * binding only if none of them is missing.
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

public final class DoubanSysMovieItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The card root itself, so this is the same object as rootView.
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
  public final TextView tvDesc;

  private DoubanSysMovieItemBinding(@NonNull CardView rootView, @NonNull CardView itemLy,
      @NonNull ImageView movieBg, @NonNull SlantedTextView radio, @NonNull TextView title,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.itemLy = itemLy;
    this.movieBg = movieBg;
    this.radio = radio;
    this.title = title;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubanSysMovieItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubanSysMovieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the optional addView below attaches the card, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.douban_sys_movie_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubanSysMovieItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root is taken by a cast, not by a search, so this step cannot trigger the missing-view
      // path; it fails with ClassCastException if the root is not a CardView.
      CardView itemLy = (CardView) rootView;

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

      // Last lookup; if only tv_desc is absent, id equals R.id.tv_desc when the break happens.
      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so all fields of the new binding are
      // non-null.
      return new DoubanSysMovieItemBinding((CardView) rootView, itemLy, movieBg, radio, title,
          tvDesc);
    }
    // getResourceName converts the ID of the failed lookup into its name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
