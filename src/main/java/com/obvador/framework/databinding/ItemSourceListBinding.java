/*
 * Binds the item_source_list layout, whose root is a NestedScrollableHost wrapping a RecyclerView.
 * The inflate methods build the tree, and bind looks up that single child by id. Bind then either
 * returns the binding or throws with the child's resource name.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obvador.framework.R;
import com.obvador.framework.widget.NestedScrollableHost;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemSourceListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollableHost rootView;

  /**
   * Despite its name this is a child found by id, not the root; getRoot returns the
   * NestedScrollableHost.
   */
  @NonNull
  public final RecyclerView itemRoot;

  private ItemSourceListBinding(@NonNull NestedScrollableHost rootView,
      @NonNull RecyclerView itemRoot) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSourceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false yields the inflated root with parent-derived layout
    // params.
    View root = inflater.inflate(R.layout.item_source_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourceListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // With one lookup, any failure here reports itemRoot.
      id = R.id.itemRoot;
      RecyclerView itemRoot = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemRoot == null) {
        break missingId;
      }

      // The cast needs the root to be a NestedScrollableHost; this is checked only after the child
      // lookup succeeds.
      return new ItemSourceListBinding((NestedScrollableHost) rootView, itemRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
