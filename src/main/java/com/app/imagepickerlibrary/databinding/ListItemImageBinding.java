/*
 * Describes the binding for one image cell in list_item_image: a root ConstraintLayout, the image
 * view, a check mark and a zoom icon, plus a bindable ImageItem. A holder inflates or binds the
 * layout, hands the item to the abstract setImage and reads it back with getImage; the subclass
 * decides how the item reaches the views. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.list_item_image, and the bind overloads end in
 * ViewDataBinding.bind with that id.
 */
package com.app.imagepickerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.obvador.framework.R;
import unnamed.ImageItem;
import unnamed.DataBinderRegistry;

public abstract class ListItemImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView checkMark;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView imageZoom;

  /**
   * Holds the layout's root view, typed as a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootItemImage;

  /**
   * The last item given to setImage; it is null until one is set.
   */
  @Bindable
  public ImageItem mImage;

  /**
   * Takes the views in the order check mark, image, zoom, root. Three of them share one type, so a
   * swapped argument would still compile but bind the wrong view.
   */
  public ListItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView checkMark, AppCompatImageView imageView, AppCompatImageView imageZoom,
      ConstraintLayout rootItemImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkMark = checkMark;
    this.imageView = imageView;
    this.imageZoom = imageZoom;
    this.rootItemImage = rootItemImage;
  }

  public abstract void setImage(@Nullable ImageItem image);

  @Nullable
  public ImageItem getImage() {
    return mImage;
  }

  @NonNull
  public static ListItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the shared mapper makes sure the binding util is initialized
    DataBinderMapperImpl mapper = DataBinderRegistry.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ListItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderRegistry.mapper;
    // With a null component, the (LayoutInflater, Object) overload is chosen, so the view is
    // inflated without a parent.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ListItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemImageBinding>inflateInternal(inflater, R.layout.list_item_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemImageBinding>inflateInternal(inflater, R.layout.list_item_image, null, false, component);
  }

  public static ListItemImageBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderRegistry.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static ListItemImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemImageBinding)bind(component, view, R.layout.list_item_image);
  }
}
