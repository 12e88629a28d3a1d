/*
 * Gives typed access to the fragment_image layout's progress indicator, image RecyclerView and
 * no-data TextView, and creates the binding by inflating that layout or by wrapping a view that
 * already holds it. The three-argument and one-argument inflate overloads add a null binding
 * component and forward to the deprecated overloads, which call ViewDataBinding.inflateInternal
 * with R.layout.fragment_image. bind(view) forwards the same way to ViewDataBinding.bind. The
 * fields are final and are set once by the subclass constructor.
 */
package com.app.imagepickerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import com.obvador.framework.R;
import unnamed.DataBinderRegistry;

public abstract class FragmentImageBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView textNoData;

  /**
   * The subclass passes views it has already found; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  public FragmentImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressIndicator progressIndicator, RecyclerView rvImage, TextView textNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressIndicator = progressIndicator;
    this.rvImage = rvImage;
    this.textNoData = textNoData;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the shared mapper makes sure the binding util is initialized
    DataBinderMapperImpl mapper = DataBinderRegistry.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderRegistry.mapper;
    // Passing null selects the (LayoutInflater, Object) overload, so the layout is inflated with
    // no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentImageBinding>inflateInternal(inflater, R.layout.fragment_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentImageBinding>inflateInternal(inflater, R.layout.fragment_image, null, false, component);
  }

  public static FragmentImageBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderRegistry.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentImageBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding type, so the result is cast to this type.
    return (FragmentImageBinding)bind(component, view, R.layout.fragment_image);
  }
}
