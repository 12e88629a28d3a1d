/*
 * Maps layout ids to data-binding classes for a module with no binding layouts of its own.
 * collectDependencies hands back the two library mappers that do the real lookups, and this
 * mapper's own lookups yield null or 0.
 */
package com.obvador.framework;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A fresh list of two mappers is built on each call: the base adapters mapper first, then the
    // image picker library mapper.
    ArrayList result = new ArrayList(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.app.imagepickerlibrary.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, and layoutIds starts empty, so this check
    // does not fire and the method returns null.
    if (layoutIds.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // An empty array returns null before view[0] is read.
    if (view.length == 0) {
      return null;
    }
    if (layoutIds.get(layoutId) > 0) {
      if (view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  // Generated in a real build; this module has no layouts or variables of its own.
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 is the data-binding id that stands for all properties, named "_all"; every other id
    // maps to null.
    return localId == 0 ? "_all" : null;
  }
}
