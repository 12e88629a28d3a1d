/*
 * Binds the fragment_suggest layout: a root LinearLayout with a Button and an EditText that bind
 * fetches by id. A missing view stops binding with a NullPointerException carrying its resource
 * name.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvador.framework.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentSuggestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPost;

  @NonNull
  public final EditText edtText;

  /**
   * Private; bind is the only caller, after both lookups succeeded.
   */
  private FragmentSuggestBinding(@NonNull LinearLayout rootView, @NonNull Button btnPost,
      @NonNull EditText edtText) {
    this.rootView = rootView;
    this.btnPost = btnPost;
    this.edtText = edtText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the root is added at most once; a true flag with
    // a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnPost is checked before edtText, so when both are missing, only btnPost is reported.
      id = R.id.btnPost;
      Button btnPost = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.edtText;
      EditText edtText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // here.
      return new FragmentSuggestBinding((LinearLayout) rootView, btnPost, edtText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
