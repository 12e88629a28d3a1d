/*
 * Wraps the activity_login_clerk layout as a ViewBinding that holds its root LinearLayout, one
 * button and two text fields. Callers get an instance through either inflate overload, which
 * builds the view tree and hands it to bind, or they call bind directly on a tree they already
 * have. bind looks up each child by ID and fails fast if any is absent, so every public field is
 * non-null once construction succeeds.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLoginClerkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText edtClerkNo;

  @NonNull
  public final EditText edtClerkPwd;

  private ActivityLoginClerkBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText edtClerkNo, @NonNull EditText edtClerkPwd) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.edtClerkNo = edtClerkNo;
    this.edtClerkPwd = edtClerkPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginClerkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container; the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginClerkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // which is what bind needs. When attaching is requested, parent must be non-null, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_login_clerk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginClerkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edt_clerkNo;
      EditText edtClerkNo = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtClerkNo == null) {
        break missingId;
      }

      id = R.id.edt_clerkPwd;
      EditText edtClerkPwd = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtClerkPwd == null) {
        break missingId;
      }

      return new ActivityLoginClerkBinding((LinearLayout) rootView, btnLogin, edtClerkNo,
          edtClerkPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
