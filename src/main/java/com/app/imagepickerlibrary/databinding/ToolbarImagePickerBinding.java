/*
 * Exposes the views of the toolbar_image_picker layout, together with a bindable click listener.
 * The views are a back button, a camera button, a done icon with a done label, a title and two
 * constraint barriers. A screen inflates or binds the layout, then passes one View.OnClickListener
 * to setClickListener, whose implementing subclass decides how it reaches the buttons. The inflate
 * overloads reach ViewDataBinding.inflateInternal and the bind overloads reach
 * ViewDataBinding.bind, both with R.layout.toolbar_image_picker.
 */
package com.app.imagepickerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.obvador.framework.R;
import unnamed.DataBinderRegistry;

public abstract class ToolbarImagePickerBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier, a helper that positions other views rather than showing content.
   */
  @NonNull
  public final Barrier barrierAction;

  @NonNull
  public final Barrier barrierDone;

  @NonNull
  public final AppCompatImageView imageBackButton;

  @NonNull
  public final AppCompatImageView imageCameraButton;

  @NonNull
  public final AppCompatImageView imageDoneButton;

  @NonNull
  public final TextView textDone;

  @NonNull
  public final TextView textTitle;

  /**
   * A single listener for the whole toolbar; it is null until setClickListener is called, and
   * getClickListener returns it unchanged.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Seven views arrive in a fixed order. The two TextViews and the three image views share types,
   * so a swapped argument would compile and bind the wrong view.
   */
  public ToolbarImagePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierAction, Barrier barrierDone, AppCompatImageView imageBackButton,
      AppCompatImageView imageCameraButton, AppCompatImageView imageDoneButton, TextView textDone,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierAction = barrierAction;
    this.barrierDone = barrierDone;
    this.imageBackButton = imageBackButton;
    this.imageCameraButton = imageCameraButton;
    this.imageDoneButton = imageDoneButton;
    this.textDone = textDone;
    this.textTitle = textTitle;
  }

  /**
   * Abstract, so the concrete binding decides how the listener is stored and applied to the views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ToolbarImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the shared mapper makes sure the binding util is initialized
    DataBinderMapperImpl mapper = DataBinderRegistry.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ToolbarImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderRegistry.mapper;
    // Passes null as the component, which picks the (LayoutInflater, Object) overload with no
    // parent view.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ToolbarImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarImagePickerBinding>inflateInternal(inflater, R.layout.toolbar_image_picker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolbarImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarImagePickerBinding>inflateInternal(inflater, R.layout.toolbar_image_picker, null, false, component);
  }

  public static ToolbarImagePickerBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderRegistry.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static ToolbarImagePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding type, so the result is cast back to the
    // toolbar binding.
    return (ToolbarImagePickerBinding)bind(component, view, R.layout.toolbar_image_picker);
  }
}
