/*
 * Binds the fragment_local_media layout, whose root is a LinearLayout, to a TextView field and a
 * MetaVideoView field. inflate creates the view tree without attaching it, optionally adds the
 * root to parent, and then calls bind. bind looks up choose_btn and then detail_player, and it
 * either builds the binding or throws with the resource name of the first missing id.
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
import com.obvador.framework.player.dk.view.MetaVideoView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentLocalMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseBtn;

  @NonNull
  public final MetaVideoView detailPlayer;

  private FragmentLocalMediaBinding(@NonNull LinearLayout rootView, @NonNull TextView chooseBtn,
      @NonNull MetaVideoView detailPlayer) {
    this.rootView = rootView;
    this.chooseBtn = chooseBtn;
    this.detailPlayer = detailPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, not parent. addView
    // below does the attaching only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_local_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalMediaBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.choose_btn;
      TextView chooseBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chooseBtn == null) {
        break missingId;
      }

      id = R.id.detail_player;
      MetaVideoView detailPlayer = (MetaVideoView) ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      // Both lookups have succeeded at this point. The root is cast to LinearLayout, which throws
      // ClassCastException if the layout's top view is another type.
      return new FragmentLocalMediaBinding((LinearLayout) rootView, chooseBtn, detailPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
