/*
 * Declares the abstract binding for the image picker activity layout. It exposes the fragment
 * container, the progress indicator and the nested binding of the included toolbar as final
 * fields. The static inflate and bind methods without a component first read
 * DataBinderRegistry.mapper. They then pass null as the component to the deprecated overloads,
 * which hand R.layout.activity_image_picker to ViewDataBinding.
 */
package com.app.imagepickerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.app.imagepickerlibrary.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import unnamed.DataBinderRegistry;

@SuppressWarnings("unchecked")
public abstract class ActivityImagePickerBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView containerView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * Typed as a whole binding rather than a view, because the toolbar comes from an included layout
   * with its own binding class.
   */
  @NonNull
  public final ToolbarImagePickerBinding toolbar;

  /**
   * Called by the concrete subclass with views it has already located. _localFieldCount is the
   * number of observed fields, which the subclass gives as 1 for the toolbar.
   */
  public ActivityImagePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView containerView, CircularProgressIndicator progressIndicator,
      ToolbarImagePickerBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerView = containerView;
    this.progressIndicator = progressIndicator;
    this.toolbar = toolbar;
  }

  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the default mapper makes sure the binding registry is loaded
    DataBinderMapperImpl mapper = DataBinderRegistry.mapper;
    // Passes a null component, so the call ends in the deprecated four-argument inflate.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderRegistry.mapper;
    // Inflates with no parent and without attaching, through the two-argument overload with a null
    // component.
    return inflate(inflater, null);
  }

  public static ActivityImagePickerBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderRegistry.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only when the binding created for this layout is a subclass of this type;
    // otherwise it throws ClassCastException.
    return (ActivityImagePickerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_picker, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityImagePickerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_picker, null, false, bindingComponent);
  }

  @Deprecated
  public static ActivityImagePickerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (ActivityImagePickerBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_image_picker);
  }
}
