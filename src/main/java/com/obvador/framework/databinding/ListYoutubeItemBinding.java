/*
 * Binds the list_youtube_item layout: a CardView root with a duration label, item and info rows, a
 * main image, a slanted tag, title and user-name texts and a user image. inflate produces the tree
 * and bind turns it into an instance. bind checks eight ids in a fixed sequence, stops at the
 * first that is not found and throws a NullPointerException naming it, so every public field of a
 * returned binding is non-null. The root itself is stored twice, as the private rootView and as
 * container.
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

public final class ListYoutubeItemBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower CardView type, which saves callers a cast.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Same CardView as the root; bind assigns it directly instead of searching for it.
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

  /**
   * Checked last in bind, so it is only looked up when every earlier view has been found.
   */
  @NonNull
  public final ImageView videoUser;

  private ListYoutubeItemBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull TextView durationTv, @NonNull LinearLayout itemRoot,
      @NonNull ImageView listItemContainer, @NonNull LinearLayout lyInfo,
      @NonNull SlantedTextView tag, @NonNull TextView title, @NonNull TextView userName,
      @NonNull ImageView videoUser) {
    this.rootView = rootView;
    this.container = container;
    this.durationTv = durationTv;
    this.itemRoot = itemRoot;
    this.listItemContainer = listItemContainer;
    this.lyInfo = lyInfo;
    this.tag = tag;
    this.title = title;
    this.userName = userName;
    this.videoUser = videoUser;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListYoutubeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false, so the root's layout attributes have no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListYoutubeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the true case of attachToParent is handled below with addView,
    // and a null parent there throws.
    View root = inflater.inflate(R.layout.list_youtube_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListYoutubeItemBinding bind(@NonNull View rootView) {
    int missingId;
    missingId: {
      // Casting before the lookups means a non-CardView root fails with ClassCastException even if
      // every child exists.
      final CardView container = (CardView) rootView;

      final int id_duration_tv = R.id.duration_tv;

      final TextView durationTv;

      // The search covers views below the root, not the root itself.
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

      // The cast is unchecked against the id, so a view of another class under this id throws
      // ClassCastException.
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
      final int id_video_user = R.id.video_user;

      final ImageView videoUser;

      // The eighth and final lookup; a layout that lacks only video_user still fails after seven
      // successful finds.
      videoUser = (ImageView) ViewBindings.findChildViewById(rootView, id_video_user);
      if (videoUser == null) {
        missingId = id_video_user;

        break missingId;
      }
      // Only this return leaves the labeled block normally; every other exit is a break to the
      // error path.
      return new ListYoutubeItemBinding((CardView) rootView, container, durationTv, itemRoot,
          listItemContainer, lyInfo, tag, title, userName, videoUser);
    }
    // The stored id is turned into its full resource name for the message, e.g. a missing
    // duration_tv is reported before any later id.
    final String resourceName = rootView.getResources().getResourceName(missingId);

    final String message = "Missing required view with ID: ".concat(resourceName);

    throw new NullPointerException(message);
  }
}
