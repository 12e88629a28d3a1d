/*
 * Describes the binding for one folder row in list_item_folder: a folder ImageView, a name
 * TextView and a bindable Folder variable. Callers get an instance through inflate or bind, set
 * the folder with the abstract setFolder, which the subclass turns into view updates, and read it
 * back through getFolder. Every inflate path reaches ViewDataBinding.inflateInternal with
 * R.layout.list_item_folder, and every bind path reaches ViewDataBinding.bind with the same id.
 */
package com.app.imagepickerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.obvador.framework.R;
import unnamed.Folder;
import unnamed.DataBinderRegistry;

public abstract class ListItemFolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageViewFolder;

  @NonNull
  public final TextView textFolderName;

  /**
   * Holds the last Folder passed to setFolder; it is null until one is set, and getFolder returns
   * it as is.
   */
  @Bindable
  public Folder mFolder;

  public ListItemFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageViewFolder, TextView textFolderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewFolder = imageViewFolder;
    this.textFolderName = textFolderName;
  }

  /**
   * The subclass stores the value in mFolder, marks it dirty and schedules a rebind.
   */
  public abstract void setFolder(@Nullable Folder folder);

  @Nullable
  public Folder getFolder() {
    return mFolder;
  }

  @NonNull
  public static ListItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the shared mapper makes sure the binding util is initialized
    DataBinderMapperImpl mapper = DataBinderRegistry.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ListItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBinderRegistry.mapper;
    // Resolves to the (LayoutInflater, Object) overload, so there is no parent and nothing is
    // attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ListItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemFolderBinding>inflateInternal(inflater, R.layout.list_item_folder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemFolderBinding>inflateInternal(inflater, R.layout.list_item_folder, null, false, component);
  }

  public static ListItemFolderBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBinderRegistry.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static ListItemFolderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemFolderBinding)bind(component, view, R.layout.list_item_folder);
  }
}
