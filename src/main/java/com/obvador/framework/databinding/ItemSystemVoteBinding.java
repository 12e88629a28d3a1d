/*
 * Binds the item_system_vote layout: a LinearLayout root with two nested LinearLayouts, a
 * RecyclerView and a time TextView. The inflate methods create the tree and defer to bind. Bind
 * looks the four children up by id in a fixed order and returns the binding only if all are
 * present. Otherwise it throws with the resource name of the first one missing.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obvador.framework.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemSystemVoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a LinearLayout, not an image view, so code using it must treat it as a container.
   */
  @NonNull
  public final LinearLayout avatarIv;

  @NonNull
  public final LinearLayout lyContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView timeTv;

  private ItemSystemVoteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout avatarIv,
      @NonNull LinearLayout lyContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.lyContainer = lyContainer;
    this.recyclerView = recyclerView;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; addView attaches it only on
    // request.
    View root = inflater.inflate(R.layout.item_system_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemVoteBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The order is avatarIv, lyContainer, recyclerView, timeTv; for example, if lyContainer and
      // timeTv are both absent, the error names lyContainer.
      id = R.id.avatarIv;
      // A view with this id that is not a LinearLayout fails with a ClassCastException rather than
      // the missing-view message.
      LinearLayout avatarIv = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.lyContainer;
      LinearLayout lyContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Only located here; the list gets no adapter or layout manager from bind.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed.
      return new ItemSystemVoteBinding((LinearLayout) rootView, avatarIv, lyContainer, recyclerView,
          timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
