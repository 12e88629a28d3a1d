/*
 * Holds the item_select layout's LinearLayout root and its one required text view, source_tv,
 * which bind finds by id; both inflate overloads end in bind.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvador.framework.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSelectBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView sourceTv;

  private ItemSelectBinding(LinearLayout rootView, TextView sourceTv) {
    this.rootView = rootView;
    this.sourceTv = sourceTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSelectBinding inflate(LayoutInflater inflater) {
    // No parent is given, so there are no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  public static ItemSelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. addView attaches it when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelectBinding bind(View rootView) {
    // Each lookup records its id first so the error names the missing view.
    int id;
    // With one lookup, the block either returns a binding or exits with id set to source_tv's id
    // for the error.
    missingId: {
      id = R.id.source_tv;
      TextView sourceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sourceTv == null) {
        break missingId;
      }

      return new ItemSelectBinding((LinearLayout) rootView, sourceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
