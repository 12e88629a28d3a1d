/*
 * Backs FragmentFolderBinding for a layout that binds no data. The constructor maps the layout's
 * views into a four-slot array, hands slots 1 to 3 to the superclass, keeps slot 0 as the root and
 * then marks everything dirty. Rebinding only clears the dirty bits, so hasPendingBindings is true
 * only between invalidateAll and the next executeBindings.
 */
package com.app.imagepickerlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.databinding.DataBindingComponent;
import com.obvador.framework.R;

public class FragmentFolderBindingImpl extends FragmentFolderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id maps to a slot in the bindings array; slot 0 is left for the root ConstraintLayout.
    sViewsWithIds.put(R.id.rv_folder, 1);
    sViewsWithIds.put(R.id.progress_indicator, 2);
    sViewsWithIds.put(R.id.text_no_data, 3);
  }

  private long mDirtyFlags = -1L;
  private final ConstraintLayout mboundView0;
  public FragmentFolderBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentFolderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the superclass parameter order, not slot order: slot 2 is the progress
    // indicator, slot 1 the list and slot 3 the text.
    super(bindingComponent, root, 0
        , (CircularProgressIndicator) bindings[2]
        , (RecyclerView) bindings[1]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only flag 0 exists, so resetting the flags to 0x1 is enough to mark a full rebind.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
      flag mapping end*/
}
