/*
 * Binds the list_web_video_item layout, a CardView root holding a duration label, two LinearLayout
 * rows, an image, a slanted tag and title and user-name texts. inflate creates the tree from the
 * layout resource and defers to bind. bind resolves the seven children by id, one after another,
 * and constructs the binding only when all of them are present. The root also serves as the
 * container field. A failed lookup ends in a NullPointerException that names the missing resource
 * instead of producing a binding with a null field.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.haozhang.lib.SlantedTextView;
import com.youth.banner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListWebVideoItemBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the same object as container.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Filled from the root view in bind rather than from an id lookup.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final ImageView listItemContainer;

  @NonNull
  public final LinearLayout lyInfo;

  @NonNull
  public final SlantedTextView tag;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userName;

  private ListWebVideoItemBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull TextView durationTv, @NonNull LinearLayout itemRoot,
      @NonNull ImageView listItemContainer, @NonNull LinearLayout lyInfo,
      @NonNull SlantedTextView tag, @NonNull TextView title, @NonNull TextView userName) {
    this.rootView = rootView;
    this.container = container;
    this.durationTv = durationTv;
    this.itemRoot = itemRoot;
    this.listItemContainer = listItemContainer;
    this.lyInfo = lyInfo;
    this.tag = tag;
    this.title = title;
    this.userName = userName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWebVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWebVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the view is added
    // explicitly, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_web_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWebVideoItemBinding bind(@NonNull View rootView) {
    int missingId;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // before any missing-id report.
      final CardView container = (CardView) rootView;

      final int id_duration_tv = R.id.duration_tv;

      final TextView durationTv;

      // findChildViewById searches beneath the root, so the root's own id cannot satisfy this
      // lookup.
      durationTv = (TextView) ViewBindings.findChildViewById(rootView, id_duration_tv);
      if (durationTv == null) {
        missingId = id_duration_tv;

        break missingId;
      }
      final int id_item_root = R.id.itemRoot;

      final LinearLayout itemRoot;

      itemRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id_item_root);
      if (itemRoot == null) {
        missingId = id_item_root;

        break missingId;
      }
      final int id_list_item_container = R.id.list_item_container;

      final ImageView listItemContainer;

      listItemContainer = (ImageView) ViewBindings.findChildViewById(rootView, id_list_item_container);
      if (listItemContainer == null) {
        missingId = id_list_item_container;

        break missingId;
      }
      final int id_ly_info = R.id.lyInfo;

      final LinearLayout lyInfo;

      lyInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id_ly_info);
      if (lyInfo == null) {
        missingId = id_ly_info;

        break missingId;
      }
      final int id_tag = R.id.tag;

      final SlantedTextView tag;

      // A view with this id that is not a SlantedTextView throws ClassCastException here instead
      // of taking the missing-id path.
      tag = (SlantedTextView) ViewBindings.findChildViewById(rootView, id_tag);
      if (tag == null) {
        missingId = id_tag;

        break missingId;
      }
      final int id_title = R.id.title;

      final TextView title;

      title = (TextView) ViewBindings.findChildViewById(rootView, id_title);
      if (title == null) {
        missingId = R.id.title;

        break missingId;
      }
      final int id_user_name = R.id.user_name;

      final TextView userName;

      userName = (TextView) ViewBindings.findChildViewById(rootView, id_user_name);
      if (userName == null) {
        missingId = id_user_name;

        break missingId;
      }
      // Reached only after all seven lookups succeed. The root is cast a second time for the
      // private rootView field.
      return new ListWebVideoItemBinding((CardView) rootView, container, durationTv, itemRoot,
          listItemContainer, lyInfo, tag, title, userName);
    }
    // The order of checks decides the report: with tag and user_name both missing, the message
    // names tag because it is tested first.
    final String resourceName = rootView.getResources().getResourceName(missingId);

    final String message = "Missing required view with ID: ".concat(resourceName);

    throw new NullPointerException(message);
  }
}
