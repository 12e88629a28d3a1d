/*
 * Wraps the movie header layout: both inflate overloads produce a CardView tree and pass it to
 * bind. bind finds a banner and two linear layouts below that root and keeps them in final fields.
 * The constructor is private and only bind calls it, so any instance holds all of its views, and a
 * missing child raises an exception that names it.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.obvador.framework.R;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LayoutMovieHeaderBinding implements ViewBinding {
  public final Banner banner;

  /**
   * Holds the same object as the root, because bind casts the root itself instead of searching for
   * it.
   */
  public final CardView cardView;

  public final LinearLayout headerLy;

  public final LinearLayout lyBannerButtons;

  private final CardView rootView;

  private LayoutMovieHeaderBinding(CardView rootView, Banner banner,
      CardView cardView, LinearLayout headerLy,
      LinearLayout lyBannerButtons) {
    this.rootView = rootView;
    this.banner = banner;
    this.cardView = cardView;
    this.headerLy = headerLy;
    this.lyBannerButtons = lyBannerButtons;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static LayoutMovieHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMovieHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so the parent still supplies
    // layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_movie_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMovieHeaderBinding bind(View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // This cast comes after the banner lookup, so a missing banner is reported before a
      // non-CardView root can raise ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.header_ly;
      LinearLayout headerLy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLy == null) {
        break missingId;
      }

      id = R.id.ly_banner_buttons;
      LinearLayout lyBannerButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyBannerButtons == null) {
        break missingId;
      }

      return new LayoutMovieHeaderBinding((CardView) rootView, banner, cardView, headerLy,
          lyBannerButtons);
    }
    // id still holds the failed lookup; with the banner present but header_ly absent, the message
    // names header_ly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
