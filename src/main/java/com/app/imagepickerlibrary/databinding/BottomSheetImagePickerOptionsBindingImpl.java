/*
 * Concrete binding for the options bottom sheet that wires the single click-handler variable to
 * the camera, gallery and cancel text views. setClickHandler stores the handler, sets dirty flag
 * 0x1 and asks for a rebind. executeBindings then takes and clears the flags and, if either flag
 * is set, points one shared forwarding listener at the handler and installs it on all three views.
 * The forwarding listener is kept in a field, so a new handler only swaps its delegate.
 */
package com.app.imagepickerlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.imagepickerlibrary.BR;
import com.app.imagepickerlibrary.R;

import androidx.databinding.DataBindingComponent;

public class BottomSheetImagePickerOptionsBindingImpl extends BottomSheetImagePickerOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // This layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the dividers are found by id. The three text views at indexes 1 to 3 are located
        // without ids, and the constructor clears their tags afterwards.
        sViewsWithIds.put(R.id.divider_two, 4);
        sViewsWithIds.put(R.id.divider_three, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private ClickHandlerListener mClickHandlerOnClickAndroidViewViewOnClickListener;

    public BottomSheetImagePickerOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BottomSheetImagePickerOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields. dividerThree comes from bindings[5] and dividerTwo from bindings[4];
        // camera, cancel and gallery come from 1, 3 and 2.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewChooseCamera.setTag(null);
        this.textViewChooseCancel.setTag(null);
        this.textViewChooseGallery.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 alone is enough to make executeBindings reinstall the listeners, since it
                // tests the mask 0x3.
                mDirtyFlags = 0x2L;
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
        if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            // Any variable id other than clickHandler is refused with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the flags under the same
            // monitor.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one synchronized block means a handler set during execution
            // leaves its flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        // Stays null when the handler is null, and then the three views have their listeners
        // cleared.
        ClickHandlerListener clickHandlerOnClickAndroidViewViewOnClickListener = null;

        // Example: after setClickHandler(h) the flags are 0x1, so 0x1 & 0x3 is nonzero and all
        // three views receive the wrapper whose delegate is h.
        if ((dirtyFlags & 0x3L) != 0) {
            if (clickHandler != null) {
                // the forwarding listener is created once and reused
                clickHandlerOnClickAndroidViewViewOnClickListener = mClickHandlerOnClickAndroidViewViewOnClickListener;
                if (clickHandlerOnClickAndroidViewViewOnClickListener == null) {
                    clickHandlerOnClickAndroidViewViewOnClickListener = new ClickHandlerListener();
                    mClickHandlerOnClickAndroidViewViewOnClickListener = clickHandlerOnClickAndroidViewViewOnClickListener;
                }
                // The delegate is updated on every pass, so the reused wrapper forwards to the
                // latest non-null handler.
                clickHandlerOnClickAndroidViewViewOnClickListener.delegate = clickHandler;
            }

            this.textViewChooseCamera.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.textViewChooseCancel.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.textViewChooseGallery.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static final class ClickHandlerListener implements android.view.View.OnClickListener{
        /**
         * Set by executeBindings before the wrapper is installed on any view.
         */
        public android.view.View.OnClickListener delegate; 

        @Override
        public final void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged to the current delegate.
            this.delegate.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
