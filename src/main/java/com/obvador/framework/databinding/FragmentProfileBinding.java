/*
 * Binds the fragment_profile layout: a root LinearLayout holding a logout Button and a
 * LinearLayout named container. The layout and btnLogout ids come from the framework's own R
 * class, written out by full name. The plain R import resolves to the R of the com.just.agentweb
 * package, which supplies the container id.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.just.agentweb.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final LinearLayout container;

  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogout,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fully qualified because the imported R belongs to another package and would not resolve this
    // layout.
    View root = inflater.inflate(com.obvador.framework.R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Also fully qualified for the same reason; the plain R would point at the other package.
      id = com.obvador.framework.R.id.btnLogout;
      Button btnLogout = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      // Uses the imported R, so the view in fragment_profile must carry the id declared under that
      // package for the lookup to find it.
      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a different root type throws ClassCastException.
      return new FragmentProfileBinding((LinearLayout) rootView, btnLogout, container);
    }
    // getResourceName resolves either id, so the message names whichever of the two views was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
