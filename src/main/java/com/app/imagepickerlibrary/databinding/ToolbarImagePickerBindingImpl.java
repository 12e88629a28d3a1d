/*
 * Binds toolbar_image_picker's views and applies its one variable, a click listener, to four of
 * them. The constructor maps the layout's eight views by index into the base class fields, tags
 * the root and marks everything dirty. setVariable or setClickListener store the listener and set
 * dirty bit 0x1. executeBindings then takes and clears the flags under the object lock, and it
 * applies the listener again if either bit is set.
 */
package com.app.imagepickerlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.imagepickerlibrary.BR;
import com.app.imagepickerlibrary.R;

/**
 * Binding of toolbar_image_picker (generated in a real build): the click listener variable goes to
 * the back, camera and done buttons and the done text.
 */
public class ToolbarImagePickerBindingImpl extends ToolbarImagePickerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id'd view gets its slot in the bindings array; slot 0 is the root, so mapBindings with
    // 8 slots covers the root plus these seven.
    sViewsWithIds.put(R.id.barrier_action, 1);
    sViewsWithIds.put(R.id.barrier_done, 2);
    sViewsWithIds.put(R.id.image_back_button, 3);
    sViewsWithIds.put(R.id.image_camera_button, 4);
    sViewsWithIds.put(R.id.image_done_button, 5);
    sViewsWithIds.put(R.id.text_done, 6);
    sViewsWithIds.put(R.id.text_title, 7);
  }

  // flag 0 (0x1L): clickListener; flag 1 (0x2L): full invalidation
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ToolbarImagePickerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ToolbarImagePickerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the count of observed fields, so onFieldChange never has anything to react to; each
    // cast must match the view type in the layout or construction throws.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[1]
        , (androidx.constraintlayout.widget.Barrier) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Starting fully dirty makes the first executeBindings assign the listener, passing null if
    // setClickListener was never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assignment replaces any pending bits instead of adding to them; 0x2 alone already
      // triggers the full pass in executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.clickListener (id 2) is taken; any other id returns false so the caller knows the
    // variable is not this layout's. A value that is not an OnClickListener throws
    // ClassCastException.
    if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized (this) {
      // Bit 0x1 marks the listener as changed; the lock pairs with executeBindings, which reads
      // and clears the flags under the same monitor.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Reading and zeroing together under the lock means a setter that runs during this pass sets
      // a fresh bit and gets its own rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;
    // 0x3 covers both bits, a new listener or a full invalidation; after setClickListener alone
    // dirtyFlags is 0x1, 0x1 & 0x3 is nonzero, and all four views get the listener.
    if ((dirtyFlags & 0x3L) != 0) {
      this.imageBackButton.setOnClickListener(clickListener);
      this.imageCameraButton.setOnClickListener(clickListener);
      this.imageDoneButton.setOnClickListener(clickListener);
      this.textDone.setOnClickListener(clickListener);
    }
  }
}
