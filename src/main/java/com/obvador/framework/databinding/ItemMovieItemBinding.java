/*
 * Holds the item_movie_item layout's LinearLayout root and its one required image view,
 * lmi_avatar, which bind finds by id.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvador.framework.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMovieItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView lmiAvatar;

  /**
   * The constructor is private, so instances come only from bind, after lmiAvatar is known to be
   * non-null.
   */
  private ItemMovieItemBinding(LinearLayout rootView, ImageView lmiAvatar) {
    this.rootView = rootView;
    this.lmiAvatar = lmiAvatar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMovieItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMovieItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is left to addView so bind gets the layout
    // root, not the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_movie_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMovieItemBinding bind(View rootView) {
    // Each lookup records its id first so the error names the missing view.
    int id;
    // With only one lookup, the block either returns or leaves with id set to lmi_avatar's id.
    missingId: {
      id = R.id.lmi_avatar;
      ImageView lmiAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lmiAvatar == null) {
        break missingId;
      }

      return new ItemMovieItemBinding((LinearLayout) rootView, lmiAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
