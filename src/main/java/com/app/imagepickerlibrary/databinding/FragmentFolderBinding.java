/*
 * Gives typed access to the three views of the fragment_folder layout (a circular progress
 * indicator, a RecyclerView and a no-data TextView) and builds that binding either by inflating
 * the layout or by attaching to a view that already holds it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_folder, passing a null binding component
 * unless one is given. Both bind overloads end in ViewDataBinding.bind with the same layout id.
 * The concrete subclass hands the views to the constructor, so the final fields are filled once
 * and never reassigned.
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

public abstract class FragmentFolderBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView rvFolder;

  @NonNull
  public final TextView textNoData;

  /**
   * The subclass has already located the views; _localFieldCount goes straight to ViewDataBinding
   * as the number of observed local fields.
   */
  public FragmentFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressIndicator progressIndicator, RecyclerView rvFolder, TextView textNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressIndicator = progressIndicator;
    this.rvFolder = rvFolder;
    this.textNoData = textNoData;
  }

  @NonNull
  public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the shared mapper makes sure the binding util is initialized
    DataBinderMapperImpl mapper = DataBinderRegistry.mapper;
    // Delegates to the four-argument overload with a null component, so the default binding
    // component is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderRegistry.mapper;
    // The null argument selects the (LayoutInflater, Object) overload, so the layout is inflated
    // with no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFolderBinding>inflateInternal(inflater, R.layout.fragment_folder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFolderBinding>inflateInternal(inflater, R.layout.fragment_folder, null, false, component);
  }

  public static FragmentFolderBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderRegistry.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentFolderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFolderBinding)bind(component, view, R.layout.fragment_folder);
  }
}
