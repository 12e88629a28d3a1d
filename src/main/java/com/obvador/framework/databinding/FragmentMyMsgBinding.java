/*
 * Binds the fragment_my_msg layout: two TextViews, a RecyclerView and a SwipeRefreshLayout, all
 * found under a root LinearLayout. bind checks them in declaration order and throws a
 * NullPointerException naming the first one missing. Otherwise it hands them to the private
 * constructor, and getRoot returns the root.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvador.framework.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentMyMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btSendMessage;

  @NonNull
  public final TextView btnAutoSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Private; only bind calls it, after each view has passed its null check.
   */
  private FragmentMyMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView btSendMessage,
      @NonNull TextView btnAutoSearch, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btSendMessage = btSendMessage;
    this.btnAutoSearch = btnAutoSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with no attaching; the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so the root is added by the explicit addView below, which throws if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMsgBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bt_send_message, btnAutoSearch, recyclerView, refreshLayout.
    // Example: with the last two missing, the error names recyclerView, because the first break
    // stops the search.
    missingId: {
      id = R.id.bt_send_message;
      // The cast accepts any TextView subclass, such as a Button, so the layout may use either for
      // this id.
      TextView btSendMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btSendMessage == null) {
        break missingId;
      }

      id = R.id.btnAutoSearch;
      TextView btnAutoSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAutoSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view.
      return new FragmentMyMsgBinding((LinearLayout) rootView, btSendMessage, btnAutoSearch,
          recyclerView, refreshLayout);
    }
    // Converts the failed id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
