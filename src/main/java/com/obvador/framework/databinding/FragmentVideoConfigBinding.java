/*
 * Wraps the fragment_video_config layout: inflate builds the layout and passes its root to bind,
 * which finds six required children in a fixed order and builds an instance only if every one
 * exists. The instance keeps no state beyond those final view references, and getRoot returns the
 * LinearLayout root.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.R;

@SuppressWarnings("all")
public final class FragmentVideoConfigBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; its type matches the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPost;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView msg1;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentVideoConfigBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnPost, @NonNull TextView msg, @NonNull TextView msg1,
      @NonNull ProgressBar progress, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPost = btnPost;
    this.msg = msg;
    this.msg1 = msg1;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView, and a true
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_video_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoConfigBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // id is set before each search so that a break leaves it naming the missing view; for
      // example, if btn_cancel is found but btnPost is not, id is R.id.btnPost and the last four
      // lookups are skipped.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPost;
      Button btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.msg1;
      TextView msg1 = ViewBindings.findChildViewById(rootView, id);
      if (msg1 == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast requires the layout's root to be a
      // LinearLayout.
      return new FragmentVideoConfigBinding((LinearLayout) rootView, btnCancel, btnPost, msg, msg1,
          progress, title);
    }
    // Converts the id to its resource name so the exception message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
