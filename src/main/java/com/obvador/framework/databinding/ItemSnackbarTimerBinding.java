/*
 * Binds the item_snackbar_timer layout: a LinearLayout root around one CircularTimerView. The
 * inflate methods create the tree and defer to bind. Bind looks up the timer view by id and
 * returns the binding, or throws with that id's resource name if the view is absent.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvador.framework.R;
import com.obvador.framework.widget.progressbar.timer.CircularTimerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemSnackbarTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularTimerView progressCircular;

  private ItemSnackbarTimerBinding(@NonNull LinearLayout rootView,
      @NonNull CircularTimerView progressCircular) {
    this.rootView = rootView;
    this.progressCircular = progressCircular;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSnackbarTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSnackbarTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which bind
    // expects; an optional addView attaches it afterwards.
    View root = inflater.inflate(R.layout.item_snackbar_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSnackbarTimerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // This is the only required child, so a failure can only ever report progress_circular.
      id = R.id.progress_circular;
      CircularTimerView progressCircular =
          (CircularTimerView) ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      // The root is checked as a LinearLayout only at this point; a missing timer view is reported
      // before any cast problem.
      return new ItemSnackbarTimerBinding((LinearLayout) rootView, progressCircular);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
