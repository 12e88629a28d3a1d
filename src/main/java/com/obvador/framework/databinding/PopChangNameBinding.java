/*
 * Binds the pop_chang_name layout, a CardView root holding a button, an edit field, a Lottie
 * animation view and a FrameLayout. bind resolves those four children by ID and reuses the root
 * itself for the container field, then builds the holder. Any missing child aborts the bind with
 * an exception naming its ID.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvador.framework.R;

public final class PopChangNameBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * The same object as the root returned by getRoot(); it is not looked up by ID.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final LottieAnimationView loadingMediaLy;

  @NonNull
  public final FrameLayout loadingView;

  private PopChangNameBinding(@NonNull CardView rootView, @NonNull Button btnConfirm,
      @NonNull CardView container, @NonNull EditText edtName,
      @NonNull LottieAnimationView loadingMediaLy, @NonNull FrameLayout loadingView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.container = container;
    this.edtName = edtName;
    this.loadingMediaLy = loadingMediaLy;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChangNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChangNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached, so the returned View is the CardView root that bind casts. addView
    // attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.pop_chang_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChangNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // container is the root itself rather than a looked-up child, so it needs no null check and
      // never triggers the missing-ID error. A root that is not a CardView fails here with
      // ClassCastException.
      CardView container = (CardView) rootView;

      id = R.id.edtName;
      EditText edtName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.loading_media_ly;
      LottieAnimationView loadingMediaLy =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loadingMediaLy == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root reaches the holder twice, once as rootView and once through container, so both
      // fields point at the same CardView.
      return new PopChangNameBinding((CardView) rootView, btnConfirm, container, edtName,
          loadingMediaLy, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
