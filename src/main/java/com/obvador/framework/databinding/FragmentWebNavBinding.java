/*
 * Wraps the fragment_web_nav layout: four buttons, a list, a search field and a title under a
 * LinearLayout root. inflate builds the layout and passes the root to bind, which looks up the
 * seven children in a fixed order and throws a NullPointerException naming the first one it cannot
 * find. Only when every lookup succeeds does bind call the private constructor, so a returned
 * instance holds no null fields and keeps no other state.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvador.framework.R;

@SuppressWarnings("all")
public final class FragmentWebNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button download;

  @NonNull
  public final Button fav;

  @NonNull
  public final Button help;

  @NonNull
  public final Button history;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as EditText, so the view with the searchEdt id must be an EditText or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText searchEdt;

  @NonNull
  public final TextView title1;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private FragmentWebNavBinding(@NonNull LinearLayout rootView, @NonNull Button download,
      @NonNull Button fav, @NonNull Button help, @NonNull Button history,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchEdt, @NonNull TextView title1) {
    this.rootView = rootView;
    this.download = download;
    this.fav = fav;
    this.help = help;
    this.history = history;
    this.recyclerView = recyclerView;
    this.searchEdt = searchEdt;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params; attaching is
    // then left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_web_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebNavBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // id is set before each search so that a break leaves it naming the missing view; for
      // example, if download, fav and help exist but history does not, id is R.id.history and the
      // last three lookups are skipped.
      id = R.id.download;
      Button download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.fav;
      Button fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
        break missingId;
      }

      id = R.id.help;
      Button help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.history;
      Button history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchEdt;
      EditText searchEdt = ViewBindings.findChildViewById(rootView, id);
      if (searchEdt == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new FragmentWebNavBinding((LinearLayout) rootView, download, fav, help, history,
          recyclerView, searchEdt, title1);
    }
    // getResourceName makes the message show the missing view's resource name instead of its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
