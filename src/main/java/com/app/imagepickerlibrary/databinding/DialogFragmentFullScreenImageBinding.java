/*
 * Declares the abstract binding for the full-screen image dialog layout. It holds the image view
 * and the FrameLayout that is the layout's root. It has no variables. Its static factories read
 * DataBinderRegistry.mapper, then call the deprecated overloads with a null component, which pass
 * R.layout.dialog_fragment_full_screen_image to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
 */
package com.app.imagepickerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.app.imagepickerlibrary.R;

import unnamed.DataBinderRegistry;

@SuppressWarnings("unchecked")
public abstract class DialogFragmentFullScreenImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  /**
   * The layout's root view, which the concrete binding takes from bindings[0].
   */
  @NonNull
  public final FrameLayout rootDialog;

  /**
   * Only the two views are stored. The local field count comes from the concrete binding, which
   * passes 0.
   */
  public DialogFragmentFullScreenImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageView, FrameLayout rootDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.rootDialog = rootDialog;
  }

  public static DialogFragmentFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the default mapper makes sure the binding registry is loaded
    DataBinderMapperImpl mapper = DataBinderRegistry.mapper;
    // Passes a null component, so the call ends in the deprecated four-argument inflate.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static DialogFragmentFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderRegistry.mapper;
    // Inflates with no parent and without attaching.
    return inflate(inflater, null);
  }

  public static DialogFragmentFullScreenImageBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderRegistry.mapper;
    // Binds a view already inflated from this layout.
    return bind(view, null);
  }

  @Deprecated
  public static DialogFragmentFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only when the binding created for this layout is a subclass of this type.
    return (DialogFragmentFullScreenImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_full_screen_image, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static DialogFragmentFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (DialogFragmentFullScreenImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_full_screen_image, null, false, bindingComponent);
  }

  @Deprecated
  public static DialogFragmentFullScreenImageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DialogFragmentFullScreenImageBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_fragment_full_screen_image);
  }
}
