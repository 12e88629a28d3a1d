/*
 * Declares the abstract binding for the bottom sheet of image picker options. It holds two divider
 * views, the camera, gallery and cancel text views, and one variable, a click handler. Setting the
 * handler is left abstract so the concrete binding can mark it dirty and attach it to the views.
 * getClickHandler reads back the stored field. The static factories read
 * DataBinderRegistry.mapper, then call the deprecated overloads with a null component and
 * R.layout.bottom_sheet_image_picker_options.
 */
package com.app.imagepickerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.app.imagepickerlibrary.R;

import unnamed.DataBinderRegistry;

@SuppressWarnings("unchecked")
public abstract class BottomSheetImagePickerOptionsBinding extends ViewDataBinding {
  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final AppCompatTextView textViewChooseCamera;

  @NonNull
  public final AppCompatTextView textViewChooseCancel;

  @NonNull
  public final AppCompatTextView textViewChooseGallery;

  /**
   * Written by setClickHandler in the concrete binding and null until a handler is set. The views
   * only receive it when bindings execute.
   */
  public View.OnClickListener mClickHandler;

  /**
   * The dividers arrive as dividerThree then dividerTwo. The concrete binding passes bindings[5]
   * and bindings[4] in that order to match.
   */
  public BottomSheetImagePickerOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerThree, View dividerTwo,
      AppCompatTextView textViewChooseCamera, AppCompatTextView textViewChooseCancel,
      AppCompatTextView textViewChooseGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.textViewChooseCamera = textViewChooseCamera;
    this.textViewChooseCancel = textViewChooseCancel;
    this.textViewChooseGallery = textViewChooseGallery;
  }

  /**
   * The concrete binding stores the handler, sets a dirty flag and requests a rebind rather than
   * touching the views at once.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    // Returns the last handler set, which may be null.
    return mClickHandler;
  }

  public static BottomSheetImagePickerOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the default mapper makes sure the binding registry is loaded
    DataBinderMapperImpl mapper = DataBinderRegistry.mapper;
    // Passes a null component, so the call ends in the deprecated four-argument inflate.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static BottomSheetImagePickerOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderRegistry.mapper;
    // Inflates with no parent and without attaching.
    return inflate(inflater, null);
  }

  public static BottomSheetImagePickerOptionsBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderRegistry.mapper;
    // Binds a view already inflated from this layout.
    return bind(view, null);
  }

  @Deprecated
  public static BottomSheetImagePickerOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only when the binding created for this layout is a subclass of this type.
    return (BottomSheetImagePickerOptionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_image_picker_options, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static BottomSheetImagePickerOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (BottomSheetImagePickerOptionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_image_picker_options, null, false, bindingComponent);
  }

  @Deprecated
  public static BottomSheetImagePickerOptionsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Delegates to ViewDataBinding.bind with this layout's resource id, so the view must come from
    // that layout.
    return (BottomSheetImagePickerOptionsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.bottom_sheet_image_picker_options);
  }
}
