/*
 * Backs FragmentImageBinding for a layout with no bound data. It collects the root and three
 * id-marked views into a four-slot array, gives the three views to the superclass, keeps the root
 * and marks the binding dirty. executeBindings only resets the flags, so no view is changed, and
 * hasPendingBindings turns false after the first rebind.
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

public class FragmentImageBindingImpl extends FragmentImageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rv_image, 1);
    sViewsWithIds.put(R.id.progress_indicator, 2);
    sViewsWithIds.put(R.id.text_no_data, 3);
  }

  /**
   * A value of -1 sets every bit, so a rebind is pending from the moment the object exists.
   */
  private long mDirtyFlags = -1L;
  private final ConstraintLayout mboundView0;
  public FragmentImageBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are cast in superclass parameter order: slot 2 is the progress indicator, slot 1 the
    // image list and slot 3 the text.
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
    // Every id is reported as set and the value is dropped, since this class has no variable field
    // to hold it.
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
