/*
 * Binds the item_text layout: a LinearLayout root holding a label TextView and a name TextView.
 * Both inflate methods build the tree and pass it to bind. Bind looks the two views up by id,
 * labelTv first and nameTv second. It returns the binding, or throws naming the first id it could
 * not find.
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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final TextView nameTv;

  private ItemTextBinding(@NonNull LinearLayout rootView, @NonNull TextView labelTv,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.labelTv = labelTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the call returns the layout root; addView below attaches it
    // only when asked.
    View root = inflater.inflate(R.layout.item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Checked first, so if both text views are absent the error names labelTv.
      id = R.id.labelTv;
      TextView labelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new ItemTextBinding((LinearLayout) rootView, labelTv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
