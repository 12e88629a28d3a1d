/*
 * Concrete binding for the image picker activity layout. It locates the container, the progress
 * indicator and the included toolbar in one pass over the view tree, then tracks a dirty-flag
 * word. It binds no variables of its own. Invalidation, pending-binding checks, the lifecycle
 * owner and execution are each passed on to the toolbar binding, and a change reported for the
 * toolbar sets flag 0x1.
 */
package com.app.imagepickerlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.imagepickerlibrary.R;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class ActivityImagePickerBindingImpl extends ActivityImagePickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots match the four entries mapBindings fills. Only slot 0, the root, has an
        // include: the toolbar layout, placed at bindings[1].
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.layouts[0] = new String[] {"toolbar_image_picker"};
        sIncludes.indexes[0] = new int[] {1};
        sIncludes.layoutIds[0] = new int[] {R.layout.toolbar_image_picker};
        sViewsWithIds = new SparseIntArray();
        // The container and the progress indicator are found by id and land at bindings[2] and
        // bindings[3].
        sViewsWithIds.put(R.id.container_view, 2);
        sViewsWithIds.put(R.id.progress_indicator, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityImagePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityImagePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, is the observed toolbar binding that onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[3]
            , (ToolbarImagePickerBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // In the constructor this replaces the all-ones value from the field initializer,
                // which runs before the constructor body, so only flag 1 stays set.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so its bindings rerun together with this one.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding uses the same lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarImagePickerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarImagePickerBinding ToolbarBinding, int fieldId) {
        // Only field id 0 marks flag 0x1 and returns true; any other id reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Nothing of its own is bound, so executing just clears the flags and runs the toolbar's
        // bindings.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
