/*
 * Binds the activity_movie_catalog layout, rooted in a FrameLayout, to a save button and three
 * TagContainerLayout views from the androidtagview library. The inflate overloads create the view
 * tree and delegate to bind. bind checks each child in turn and throws an exception naming the
 * first one it cannot find.
 */
package com.obvador.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.lujun.androidtagview.TagContainerLayout;

import com.obvador.framework.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMovieCatalogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final TagContainerLayout tagMine;

  @NonNull
  public final TagContainerLayout tagMoreSelect;

  @NonNull
  public final TagContainerLayout tagUnselect;

  private ActivityMovieCatalogBinding(@NonNull FrameLayout rootView, @NonNull Button saveBtn,
      @NonNull TagContainerLayout tagMine, @NonNull TagContainerLayout tagMoreSelect,
      @NonNull TagContainerLayout tagUnselect) {
    this.rootView = rootView;
    this.saveBtn = saveBtn;
    this.tagMine = tagMine;
    this.tagMoreSelect = tagMoreSelect;
    this.tagUnselect = tagUnselect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form, with no parent and no attaching.
   */
  @NonNull
  public static ActivityMovieCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_movie_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovieCatalogBinding bind(@NonNull View rootView) {
    // Keeps the last ID looked up; it is read only after a break, when it identifies the missing
    // child.
    int id;
    missingId: {
      id = R.id.save_btn;
      Button saveBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.tag_mine;
      // findChildViewById searches the views under rootView for the ID and returns null when none
      // matches. The cast also assumes that the match is a TagContainerLayout.
      TagContainerLayout tagMine = (TagContainerLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagMine == null) {
        break missingId;
      }

      id = R.id.tag_more_select;
      TagContainerLayout tagMoreSelect =
          (TagContainerLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagMoreSelect == null) {
        break missingId;
      }

      id = R.id.tag_unselect;
      TagContainerLayout tagUnselect =
          (TagContainerLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagUnselect == null) {
        break missingId;
      }

      // Reached only if all four lookups succeeded; the root cast assumes the layout's top element
      // is a FrameLayout.
      return new ActivityMovieCatalogBinding((FrameLayout) rootView, saveBtn, tagMine,
          tagMoreSelect, tagUnselect);
    }
    // Converts the numeric ID into its resource name, so the NullPointerException message names
    // the absent view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
