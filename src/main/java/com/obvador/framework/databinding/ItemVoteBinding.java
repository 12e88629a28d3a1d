/*
 * Binds the item_vote layout, whose root is a NestedScrollView holding a Button, a RadioGroup and
 * a title TextView. Both inflate overloads lead to bind, which looks up the three children in
 * order. It builds the binding only when all three exist, and otherwise throws naming the missing
 * id.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.obvador.framework.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemVoteBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Only the RadioGroup itself is bound. Its radio buttons are not looked up here, so callers
   * reach them through rg.
   */
  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final TextView title;

  private ItemVoteBinding(@NonNull NestedScrollView rootView, @NonNull Button btnConfirm,
      @NonNull RadioGroup rg, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rg = rg;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only to build layout parameters; the root is attached, if at
    // all, by the addView call that follows.
    View root = inflater.inflate(R.layout.item_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      // The title id is taken from another package's R class, so the layout's title view must
      // carry that id name.
      id = com.youth.banner.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the layout root to be a NestedScrollView; any other type fails this cast.
      return new ItemVoteBinding((NestedScrollView) rootView, btnConfirm, rg, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
