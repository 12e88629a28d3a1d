/*
 * Data binding mapper for a module with no layouts of its own: each binding lookup returns null,
 * and real bindings come from the mappers that collectDependencies lists.
 */
package com.obvador.anime;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lookups go on to these two mappers, the base adapters library and the framework module.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.obvador.framework.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        SparseIntArray internalKey = layoutIds;
        // layoutIds is empty, so get returns 0 for any id, the tag check is skipped and null is
        // returned.
        layoutId = internalKey.get(layoutId);
        if (layoutId > 0) {
            Object obj = view.getTag();
            if (obj == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] array, int layoutId) {
        SparseIntArray internalKey = layoutIds;
        // An empty view array skips the lookup and also returns null.
        if (array.length != 0) {
            layoutId = internalKey.get(layoutId);
            if (layoutId > 0) {
                Object obj = array[0].getTag();
                if (obj == null) {
                    throw new RuntimeException("view must have a tag");
                }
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
        // Id 0 is the data binding _all id; any other id has no name here.
        return localId == 0 ? "_all" : null;
    }
}
